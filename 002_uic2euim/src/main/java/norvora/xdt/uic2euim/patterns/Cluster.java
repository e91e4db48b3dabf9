package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

public class Cluster extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Cluster: ";
  
  // elements
  
  public String
    order,
    label,
    description,
    numCols
    ;
  
  /**
   * Created eagerly, unlike the lazy lists in the other patterns, so it is never null unless the
   * public field is reassigned.
   */
  public List attributeList = new ArrayList();
  
  // the constructor
  public Cluster() {
    setRequirements("Cluster");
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
  
  
  /**
   * Adds without calling Attribute.checkRequirements, unlike the add methods elsewhere in this
   * package.
   */
  public void addAttrField(Attribute a) {
    attributeList.add(a);
  }
  
  // Property getter: Label
  public String getLabel() {
	  return label;
  }

  // Property getter: NumCols
  public String getNumCols() {
	  return numCols;
  }
  
  // Property setter: NumCols
 
  public void setNumCols(String numCols) throws JobException {
	  this.numCols = numCols;
  }
  
  
  // Property setter: Label
 
  public void setLabel (String label) throws JobException {
	  this.label = label;
  }
  
  /**
   * This and setPropDescription write the same fields as setLabel and setDescription, so the later
   * call wins.
   */
  public void setPropLabel(String s) throws JobException {
	    this.label=s;
	  }
	  
	  public void setPropDescription(String s) throws JobException {
	    this.description=s;
	  }
  
  
  public String getDescription() {
	  return description;
  }
  
  // Property setter: Description
 
  public void setDescription (String description) throws JobException {
	  this.description=description;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    super.checkRequirements(this);
  }
}
