package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * One RelatedEntityAttribute node. ServerEntity checks it before adding it to its list.
 */
public class ServerRelatedEntityAttributes extends XDTPattern{
  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node RelatedEntityAttribute: "; //$NON-NLS-1$

  // RelatedEntityAttributes
  public String relatedEntityAttributes;

  // ExposeOperation
  public String exposeOperation;

  public ServerRelatedEntityAttributes() throws JobException {
    setRequirements("SERVERRELATEDENTITYATTRIBUTES"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // Setters and Getters 
  public void setRelatedEntityAttributes(String value) throws JobException {
    // Both values stay null until their setters run. Nothing here checks them.
    this.relatedEntityAttributes = value;
  }

  public void setExposeOperation(String value) throws JobException {
    this.exposeOperation = value;
  }

  public String getExposeOperation() {
    return this.exposeOperation;
  }

  public String getRelatedEntityAttributes() {
    return this.relatedEntityAttributes;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
