package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class IntegratedCase extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element IntegratedCase: ";
  
  // elements
  
  public String
    category  
    ;
  
  // the constructor
  public IntegratedCase() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("IntegratedCase");
    setErrorTitle(errorTitle);
  }
  
  //Property getter: Category
  public String getCategory() {
	  return category;
  }

  
  // Property setter: Category
 
  public void setCategory (String category) throws JobException {
	  this.category = category;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Sitemap.addIntegratedCase calls this before adding the instance, so a failure leaves it out
    // of integratedCaseList.
    super.checkRequirements(this);
  }
}
