package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class SearchType extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element SearchType: ";
  
  // elements
  
  public String
    type
    ;
  
  // the constructor
  public SearchType() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("SearchType");
    setErrorTitle(errorTitle);
  }
  
  //Property getter: Type
  public String getType() {
	  return type;
  }

  
  // Property setter: Type
 
  public void setType (String type) throws JobException {
	  this.type = type;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // CaseParticipant.addSearchType calls this before adding the instance, so a failure leaves it
    // out of searchTypeList.
    super.checkRequirements(this);
  }
}
