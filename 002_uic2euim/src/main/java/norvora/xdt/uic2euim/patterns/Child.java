package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class Child extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Child: ";
  
  // elements
  
  public String
    name,
    UICreate
    ;
  
  // the constructor
  public Child() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("Child");
    setErrorTitle(errorTitle);
  }
  //Property getter: Name
  public String getName() {
	  return name;
  }

  
  // Property setter: Name
 
  public void setName (String name) throws JobException {
	  this.name = name;
  }
  //Property getter: UICreate
  public String getUICreate() {
	  return UICreate;
  }

  
  // Property setter: UICreate
 
  public void setUICreate (String UICreate) throws JobException {
	  this.UICreate = UICreate;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Relationships.addChild calls this before storing the instance, so a JobException here keeps
    // it out of childList.
    super.checkRequirements(this);
  }
}
