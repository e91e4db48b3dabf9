package norvora.xdt.evidencegen.evidence;

import norvora.xdt.evidencegen.patterns.ServerRelationships;

/**
 * Class which hold the relationship data for an EvidenceEntity.
 *
 */
public class Relationships {

  /** Whether this EvidenceEntity has a child relationship
   */
  private String child = "No";
  /** Whether this EvidenceEntity has a parent relationship
   */
  private String parent = "No";
  /** Whether this EvidenceEntity has an association relationship
   */
  private String association = "No";
  /** Whether this EvidenceEntity has a related relationship
   */
  private String related = "No";
  /**
   * Whether to expose the relationship operation attribute within the
   * ClientEvidence XML for this EvidenceEntity
   */
  private String exposeOperation = "No";
  /** Value for the
   * relatedEntityAttribute in the ClientEvidence XML for the EvidenceEntity
   */
  private String relatedEntityAttribute = "No";
  /** Whether this EvidenceEntity has a pre association relationship
   */
  private String preAssociation = "No";
  /** Object which holds configuration information from the
   * SnapShot XDT regarding the relationships for this
   * EvidenceEntity
   */
  private ServerRelationships serverRelationships = null;

  /**
   * Returns whether this EvidenceEntity has an Association relationship.
   *
   * @return Yes/No
   */
  public String getAssociation() {

    // These getters return the strings Yes or No, not a boolean, so callers must compare text.
    return this.association;
  }

  /**
   * Returns whether this EvidenceEntity has a Child relationship.
   *
   * @return Yes/No
   */
  public String getChild() {

    return this.child;
  }

  /**
   * Returns whether this EvidenceEntity has a Parent relationship.
   *
   * @return Yes/No
   */
  public String getParent() {

    return this.parent;
  }

  /**
   * Returns whether this EvidenceEntity has a Related relationship.
   *
   * @return Yes/No
   */
  public String getRelated() {

    return this.related;
  }

  /**
   * Returns the ServerRelationships object for this EvidenceEntity.
   *
   * @return The ServerRelationships object for this EvidenceEntity.
   */
  public ServerRelationships getServerRelationships() {

    // Null until setServerRelationships is called. EvidenceEntity sets it before any flag.
    return this.serverRelationships;
  }

  /**
   * Sets the Association attribute to hold a Yes value.
   */
  public void setAssociation() {

    // Flags only move from No to Yes and cannot be reset. A fresh Relationships is needed to clear
    // them.
    this.association = "Yes";
  }

  /**
   * Sets the Child attribute to hold a Yes value.
   */
  public void setChild() {

    this.child = "Yes";
  }

  /**
   * Sets the Parent attribute to hold a Yes value.
   */
  public void setParent() {

    this.parent = "Yes";
  }

  /**
   * Sets the ServerRelationships object to the object passed in.
   *
   * @param serverRelationships The ServerRelationships object for
   * this EvidenceEntity.
   */
  public void setServerRelationships(
    ServerRelationships serverRelationships) {

    // Stored as given. Null is accepted here, unlike the two attribute setters below, which ignore
    // it.
    this.serverRelationships = serverRelationships;
  }

  /**
   * Sets the Related attribute to hold a Yes value.
   */
  public void setRelated() {

    this.related = "Yes";
  }

  /**
   * Returns the value for the relatedEntityAttribute attribute in the
   * CLIENTEVIDENCE XML file
   *
   * @return Value for the relatedEntityAttribute attribute in the
   * CLIENTEVIDENCE XML file
   */
  public String getRelatedEntityAttribute() {

    // Holds whatever value was set, which need not be Yes or No. It is No when no non-null value
    // was ever set.
    return this.relatedEntityAttribute;
  }

  /**
   * Method which populates the value for the relatedEntityAttribute attribute
   * in the CLIENTEVIDENCE XML file
   *
   * @param newRelatedEntityAttribute Value for the relatedEntityAttribute
   * attribute in the CLIENTEVIDENCE XML file
   *
   */
  public void setRelatedEntityAttribute(String newRelatedEntityAttribute) {
    // a null value keeps the default of No
    if (newRelatedEntityAttribute != null) {
      this.relatedEntityAttribute = newRelatedEntityAttribute;
    }
  }

  /**
   * Returns whether to expose the relationship operation attribute within
   * the ClientEvidence XML for this EvidenceEntity.
   *
   * @return Whether the relationship operation attribute should be present
   * for this EvidenceEntity.
   */
  public String getExposeOperation() {
    // No unless a non-null value was set.
    return this.exposeOperation;
  }

  /**
   * Sets whether to expose the relationship operation attribute within the
   * ClientEvidence XML for this EvidenceEntity.
   *
   * @param newExposeOperation Whether the relationship operation attribute
   * should be present for this EvidenceEntity.
   *
   */
  public void setExposeOperation(String newExposeOperation) {
    // a null value keeps the default of No
    if (newExposeOperation != null) {
      this.exposeOperation = newExposeOperation;
    }
  }

  /**
   * return whether this Evidence Entity has a preAssociation entity
   *
   * @return Yes/No
   */
  public String getPreAssociation() {

    // Yes once setPreAssociation is called. EvidenceEntity calls it when the pre-association list
    // is non-null.
    return this.preAssociation;
  }

  /**
   * sets whether this Evidence Entity has a preAssociation entity to Yes
   *
   */
  public void setPreAssociation() {

    this.preAssociation = "Yes";
  }

}
