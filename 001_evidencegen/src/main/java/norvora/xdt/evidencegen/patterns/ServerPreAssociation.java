/*
 * Bean for one PreAssociation element of the server evidence entities file, holding its to and
 * name attributes as strings that the setters store unchanged. The constructor gives the base
 * pattern its requirement name and error title, and checkRequirements passes this bean to the
 * inherited check.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * Holds one PreAssociation element of ServerEvidenceEntities.xml.
 */
public class ServerPreAssociation extends XDTPattern{

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node PreAssociation: "; //$NON-NLS-1$

  /**
   * Both fields stay null until their setters run.
   */
  public String to;

  public String name;

  // ServerPreAssociation Constructor
  public ServerPreAssociation()
    throws JobException {
    setRequirements("SERVERPREASSOCIATION"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // Setters and Getters
  public void setTo(String value) throws JobException {
    this.to = value;
  }

  public String getTo() {
    return this.to;
  }

  public void setName(String value) throws JobException {
    this.name = value;
  }

  public String getName() {
    return this.name;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    super.checkRequirements(this);
  }

}
