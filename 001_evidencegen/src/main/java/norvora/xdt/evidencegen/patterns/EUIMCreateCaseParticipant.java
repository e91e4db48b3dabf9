/*
 * Holds the participant type and role type of an EUIMCreateCaseParticipant element.
 * EUIMCaseParticipant.addCreateCaseParticipant runs its requirement check before storing it, and
 * EvidenceEntity copies the whole list into RelatedParticipantDetails.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * This is the createCaseParticipant class that gets populated by the 
 * EUIMCreateCaseParticipant xml element.
 * 
 *
 */
public class EUIMCreateCaseParticipant extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMCreateCaseParticipant: ";

  public String participantType;
  public String roleType;

  public EUIMCreateCaseParticipant() {

    super();
    setRequirements("EUIMCreateCaseParticipant");
    setErrorTitle(errorTitle);
  }

  public String getParticipantType() {

    return this.participantType;
  }

  public void setParticipantType(String participantType)
    throws JobException {

    this.participantType = participantType;
  }

  public String getRoleType() {

    return this.roleType;
  }

  public void setRoleType(String roleType) throws JobException {

    this.roleType = roleType;
  }

  /**
   * Passes this instance to the inherited check; protected access is enough because the caller,
   * EUIMCaseParticipant, is in the same package.
   */
  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

}
