package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * Related node holding To, UtilizedBy and RelatedRelationshipType values plus a list of
 * ParticipantType children.
 */
public class ServerRelated extends XDTPattern{
  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Related: "; //$NON-NLS-1$

  // To
  public String to;

  // UtilizedBy
  public String utilizedBy;

  // RelatedRelationshipType
  public String relatedRelationshipType;

  // ParticipantType list
  public List participantTypeList;

  // constructor
  public ServerRelated() throws JobException {
    setRequirements("SERVERRELATED"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // Setters and Getters 
  public void setRelatedRelationshipType(String value) throws JobException {
    this.relatedRelationshipType = value;
  }

  public String getRelatedRelationshipType() {
    return this.relatedRelationshipType;
  }

  public String getUtilizedBy() {
    return this.utilizedBy;
  }

  public void setUtilizedBy(String value) throws JobException {
    this.utilizedBy = value;
  }

  public void setTo(String value) throws JobException {
    this.to = value;
  }

  public String getTo() {
    return this.to;
  }

  // ParticipantType
  public void addParticipantType(ServerParticipantType value) throws JobException {

    // Still open for some Child XMl
    if (this.participantTypeList == null) {
      // Created before the check, so a failing participant type throws, is not added, and leaves
      // an empty list rather than null.
      this.participantTypeList = new ArrayList();
    }

    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.participantTypeList.add(value);
  }

  // get the list.
  public List getParticipantTypeList() {
    // Null until the first addParticipantType call. This is the live field, not a copy, so changes
    // made through it alter this node.
    return participantTypeList;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
