package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one Entity node. Each add method checks a child before storing it, so the lists only hold
 * children that passed their check.
 */
public class ServerEntity extends XDTPattern {

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Entity: "; //$NON-NLS-1$

  public String storageLevel;

  public String logicalName;

  public String relateEvidenceParticipantID;

  public List serverRelationshipsList;

  public List serverRelatedEntityAttributesList;

  public List serverCachedOperationList;

  public ServerOverride serverOverrideNode;

  public ServerBusinessDates serverBusinessDates;

  // ServerEntity Constructor
  public ServerEntity() throws JobException {
    setRequirements("SERVERENTITY"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  public String getLogicalName() {
    return this.logicalName;
  }

  public String getStorageLevel() {
    return this.storageLevel;
  }

  public String getRelateEvidenceParticipantID() {
    return this.relateEvidenceParticipantID;
  }

  // setters getters
  public void setStorageLevel(String value) throws JobException {
    this.storageLevel = value;
  }

  public void setLogicalName(String value) throws JobException {
    this.logicalName = value;
  }

  public void setRelateEvidenceParticipantID(String value)
    throws JobException {
    this.relateEvidenceParticipantID = value;
  }

  /**
   * The list is created before the check. A child that fails throws, is not stored, and leaves an
   * empty list rather than null. Duplicates are kept.
   */
  public void addCachedOperation(ServerCachedOperation value)
    throws JobException {

    // Still open for some Child XMl
    if (this.serverCachedOperationList == null) {
      this.serverCachedOperationList = new ArrayList();
    }

    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.serverCachedOperationList.add(value);
  }

  /**
   * Returns null until the first addRelationships call.
   */
  public List getServerRelationshipsList() {
    return this.serverRelationshipsList;
  }

  public void addRelationships(ServerRelationships value)
    throws JobException {

    // Still open for some Child XMl
    if (this.serverRelationshipsList == null) {
      this.serverRelationshipsList = new ArrayList();
    }

    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.serverRelationshipsList.add(value);
  }

  /**
   * Returns null until the first addRelatedEntityAttributes call.
   */
  public List getServerRelatedEntityAttributesList() {
    return this.serverRelatedEntityAttributesList;
  }

  public void addRelatedEntityAttributes(ServerRelatedEntityAttributes value)
    throws JobException {

    // Still open for some Child XMl
    if (this.serverRelatedEntityAttributesList == null) {
      this.serverRelatedEntityAttributesList = new ArrayList();
    }

    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.serverRelatedEntityAttributesList.add(value);
  }

  // sets the Override node
  public void addOverride(ServerOverride value)
    throws JobException {

    // A later call replaces the earlier node. No check runs on it here.
    this.serverOverrideNode = value;
  }

  // returns the Override node
  public ServerOverride getServerOverride() {
    return this.serverOverrideNode;
  }

  /**
   * Returns null until the first addCachedOperation call.
   */
  public List getServerCachedOperationList() {
    return this.serverCachedOperationList;
  }

  public void addBusinessDates(ServerBusinessDates value) {
    this.serverBusinessDates = value;
  }

  public ServerBusinessDates getServerBusinessDates() {
    // Never returns null. With no node set, a new empty ServerBusinessDates is built on each call
    // and not stored, so changes made to it are lost.
    return this.serverBusinessDates == null ? new ServerBusinessDates()
      : this.serverBusinessDates;
  }

  // check requirements
  @Override
  public void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);

  }
}
