package norvora.xdt.evidencegen.evidence;

import java.util.List;

/**
 * Class which holds Related Participant information coming from the
 * SnapShot EUIM XDT the EUIMTOEVIDENCE XDT and the PROFILE XML. This class is
 * used during the processing of the Evidence Creation process. This class is
 * used to store a Related Participants information for a particular
 * EvidenceEntity.
 *
 */
public class RelatedParticipantDetails {

  /** List of create case participant elements for this Related Participant
   */
  private List createCaseParticipantList;
  /** the modify participant field placed on the case participant element in the
   * EUIMTOEVIDENCE XDT
   */
  private String modifyParticipant = "No";
  /** the create participant field placed on the case participant element in the
   * EUIMTOEVIDENCE XDT
   */
  private String createParticipant = "No";
  /** the name of the case participant field placed on the case participant element in the
   * EUIMTOEVIDENCE XDT
   */
  private String name = null;
  /** the columnName of the field that the related participant wraps
   */
  private String columnName = null;
  /** the list of search type elements placed on the case participant element
   */
  private List searchTypeList = null;

  /**
   * Returns the createCaseParticipantList
   *
   * @return the createCaseParticipantList
   */
  public List getCreateCaseParticipantList() {

    // Null unless EvidenceEntity found a non-null create case participant list, so callers must
    // handle null.
    return this.createCaseParticipantList;
  }

  /**
   * Returns the createParticipant flag to determine if this is a
   * create select field
   *
   * @return the createParticipant flag to determine if this is a
   * create select field
   */
  public String getCreateParticipant() {

    // Holds the raw string from the case participant, normally Yes or No. EvidenceEntity compares
    // it ignoring case.
    return this.createParticipant;
  }

  /**
   * Returns the modifyParticipant flag to determine if this is a
   * modify select field
   *
   * @return the modifyParticipant flag to determine if this is a
   * modify select field
   */
  public String getModifyParticipant() {

    return this.modifyParticipant;
  }

  /**
   * Returns the searchTypeList list
   *
   * @return the searchTypeList list
   */
  public List getSearchTypeList() {

    // Null unless the case participant had search types.
    return this.searchTypeList;
  }

  /**
   * Returns the name of the field
   *
   * @return the name of the field
   */
  public String getName() {

    return this.name;
  }

  /**
   * Returns the columnName of the field that the related participant wraps
   *
   * @return the columnName of the field that the related participant wraps
   */
  public String getColumnName() {

    return this.columnName;
  }

  /**
   * sets the modifyParticipant flag
   *
   * default setting is no
   *
   * @param modifyParticipant
   * the modifyParticipant flag to determine if this is a
   * modify select field
   */
  public void setModifyParticipant(String modifyParticipant) {

    // Replaces the No default with whatever is passed, including null.
    this.modifyParticipant = modifyParticipant;
  }

  /**
   * sets the createParticipant flag
   *
   * default setting is no
   *
   * @param createParticipant
   * the createParticipant flag to determine if this is a
   * create select field
   */
  public void setCreateParticipant(String createParticipant) {

    // Same rule as setModifyParticipant: the No default is replaced even by null.
    this.createParticipant = createParticipant;
  }

  /**
   * sets the list of create case participants.
   *
   * @param createCaseParticipantList
   * a list of create case participant elements.
   */
  public void setCreateCaseParticipantList(List createCaseParticipantList) {

    // Stores the caller's list itself, not a copy, so later changes to that list show here.
    this.createCaseParticipantList = createCaseParticipantList;
  }

  /**
   * Sets the name of the case participant field placed on the case
   * participant element in the EUIMTOEVIDENCE XDT
   *
   * default setting is null
   *
   * @param name the name of the case participant field
   */
  public void setName(String name) {

    this.name = name;
  }

  /**
   * sets the columnName of the field that the related participant wraps
   *
   * default is null
   *
   * @param columnName the columnName of the field that the related participant wraps
   */
  public void setColumnName(String columnName) {

    // EvidenceEntity uses this value as the key for de-duplicating related participants within one
    // entity.
    this.columnName = columnName;
  }

  /**
   * Sets the searchTypeList
   *
   * @param searchTypeList the list of search type elements
   *
   */
  public void setSearchTypeList(List searchTypeList) {

    // Keeps the caller's list reference. Passing null leaves the field null.
    this.searchTypeList = searchTypeList;
  }

}
