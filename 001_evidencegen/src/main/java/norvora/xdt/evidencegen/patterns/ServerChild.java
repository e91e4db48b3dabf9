package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * Holds one ServerChild element of ServerEvidenceEntities.xml. The fields are public, so they can
 * also be written without the setters.
 */
public class ServerChild extends XDTPattern{

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml: element ServerChild: "; //$NON-NLS-1$

  public String name;

  /**
   * Defaults to "No" when the element gives no CoCreate value.
   */
  public String coCreate = "No"; //$NON-NLS-1$

  // ServerChild Constructor
  public ServerChild()
    throws JobException {
    // Set at construction so a later checkRequirements call already has its requirement key and
    // error title.
    setRequirements("SERVERCHILD"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // Setters and Getters
  public void setName(String value) throws JobException {
    this.name = value;
  }

  public String getName() {
    return this.name;
  }

  public void setCoCreate(String value) throws JobException {
    this.coCreate = value;
  }

  public String getCoCreate() {
    return this.coCreate;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {

    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }

}
