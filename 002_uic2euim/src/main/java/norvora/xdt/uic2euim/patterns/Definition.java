package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class Definition extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Definition: ";
  
  // elements
  
  public String
    value
    ;
  
  // the constructor
  public Definition() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("Definition");
    setErrorTitle(errorTitle);
  }
  //Property getter: Value
  public String getValue() {
	  return value;
  }

  
  // Property setter: Value
 
  public void setValue (String value) throws JobException {
	  this.value = value;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Attribute.addDefinition calls this before adding the instance, so a failure leaves it out of
    // definitionList.
    super.checkRequirements(this);
  }
}
