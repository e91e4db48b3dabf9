package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * Relationships node holding six child lists. Each list is null until its first add, so templates
 * must allow for null from every list getter.
 */
public class ServerRelationships extends XDTPattern {

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Relationships: "; //$NON-NLS-1$
  
  // flag for multiple pre-association IDs
  public String mulitplePreAssociationID = "No"; //$NON-NLS-1$
  
  // class level list to hold Relationships nodes
  public List childList;
  
  public List parentList;
  
  public List associationList;

  public List relatedList;
  
  public List preAssociationList;
  
  public List mandatoryParentsList;
  
  public ServerRelationships() throws JobException {
    setRequirements("SERVERRELATIONSHIPS"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }
  
  // setters getters
  public void setMulitplePreAssociationID(String value) {
    // Stored as given. The default is "No".
    this.mulitplePreAssociationID = value;
  }

  public String getMulitplePreAssociationID() {
    return this.mulitplePreAssociationID;
  }

  // structure addition methods
  public void addChild(ServerChild value) throws JobException {
    // Still open for some Child XMl
    if (this.childList == null) {
      // Every add method below uses the same order: create the list, check the child, then add it.
      // A child that fails throws and is not stored, but the list it would have joined is left
      // empty rather than null.
      this.childList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.childList.add(value);
  }
  
  public void addAssociation(ServerAssociation value) throws JobException {
    // Still open for some Child XMl
    if (this.associationList == null) {
      this.associationList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.associationList.add(value);
  }
  
  /**
   * Parents added here go in a list separate from those held by a ServerMandatoryParents added
   * through addMandatoryParents.
   */
  public void addParent(ServerParent value) throws JobException {
    // Still open for some Child XMl
    if (this.parentList == null) {
      this.parentList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.parentList.add(value);
  }
  
  public void addPreAssociation(ServerPreAssociation value) throws JobException {
    // Still open for some Child XMl
    if (this.preAssociationList == null) {
      this.preAssociationList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.preAssociationList.add(value);
  }
  
  public void addMandatoryParents(ServerMandatoryParents value) throws JobException {
    // Still open for some Child XMl
    if (this.mandatoryParentsList == null) {
      this.mandatoryParentsList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    // The MandatoryParents node is checked as a whole here. Its own parents were checked one by
    // one by its addParent.
    this.mandatoryParentsList.add(value);
  }
  
  public void addRelated(ServerRelated value) throws JobException {
    // Still open for some Child XMl
    if (this.relatedList == null) {
      this.relatedList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.relatedList.add(value);
  }
  
  // get methods for each list to loop around in
  // templates
  public List getAssociations() {
    // These getters return the live lists, not copies, so a template that changes a list changes
    // this node.
    return this.associationList;
  }
  
  public List getChildren() {
    return this.childList;
  }
  
  public List getParents() {
    return this.parentList;
  }
  
  public List getMandatoryParents() {
    return this.mandatoryParentsList;
  }
  
  public List getRelated() {
    return this.relatedList;
  }
  
  public List getPreAssociationList() {
    return this.preAssociationList;
  }
  
  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
