package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class AttrCluster extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element AttrCluster: ";
  
  // elements
  
  public String order
    ;
  
  // the constructor
  public AttrCluster() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("AttrCluster");
    setErrorTitle(errorTitle);
  }
    
  // Property getter: Order
  public String getOrder() {
	  return order;
  }

  
  // Property setter: Order
 
  public void setOrder (String order) throws JobException {
	  this.order = order;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Attribute.addAttrCluster calls this before adding the instance, so a failure here leaves it
    // out of attrClusterList.
    super.checkRequirements(this);
  }
}
