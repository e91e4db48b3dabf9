package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * Parent node. It can sit in a ServerMandatoryParents list or a ServerRelationships parent list,
 * and each of those checks it before adding it.
 */
public class ServerParent extends XDTPattern{

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Parent: "; //$NON-NLS-1$

  public String name;

  /**
   * Defaults to "No" when no Mandatory value is given.
   */
  public String mandatory = "No";

  public ServerParent() throws JobException {
    setRequirements("SERVERPARENT"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // Setters and Getters 
  public void setName(String value) throws JobException {
    this.name = value;
  }

  public String getName() {
    return this.name;
  }
  
  public void setMandatory(String value) throws JobException {
    this.mandatory = value;
  }

  public String getMandatory() {
    return this.mandatory;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
