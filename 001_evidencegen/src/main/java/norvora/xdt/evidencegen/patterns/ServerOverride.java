package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * Override node with five flags. Each defaults to "No", so an Override element that omits an
 * attribute still yields a value.
 */
public class ServerOverride extends XDTPattern {

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Override: "; //$NON-NLS-1$

  public String customize = "No"; //$NON-NLS-1$

  public String hook = "No"; //$NON-NLS-1$

  public String relatedAttribute = "No"; //$NON-NLS-1$

  public String validation = "No"; //$NON-NLS-1$

  public String newEntity = "No"; //$NON-NLS-1$

  // ServerOverride Constructor
  public ServerOverride() throws JobException {
    setRequirements("SERVEROVERRIDE"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }

  //setters and getters

  public void setCustomize(String value) {
    // Stores the value as given. Nothing here limits it to "Yes" or "No", and the same holds for
    // every setter below.
    this.customize = value;
  }

  public String getCustomize() {
    return this.customize;
  }

  public void setHook(String value) {
    this.hook = value;
  }

  public String getHook() {
    return this.hook;
  }

  public void setRelatedAttribute(String value) {
    this.relatedAttribute = value;
  }

  public String getRelatedAttribute() {
    return this.relatedAttribute;
  }

  public void setValidation(String value) {
    this.validation = value;
  }

  public String getValidation() {
    return this.validation;
  }

  public void setNewEntity(String value) {
    this.newEntity = value;
  }

  public String getNewEntity() {
    return this.newEntity;
  }
}
