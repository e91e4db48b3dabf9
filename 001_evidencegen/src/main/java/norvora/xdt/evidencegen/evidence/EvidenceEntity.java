package norvora.xdt.evidencegen.evidence;

import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMEvidenceHeader;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMLinkField;
import norvora.xdt.evidencegen.patterns.EUIMSkipField;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.ServerEntity;
import norvora.xdt.evidencegen.patterns.ServerRelatedEntityAttributes;
import norvora.xdt.evidencegen.patterns.ServerRelationships;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which holds all related Evidence Entity data coming from the
 * SnapShot EUIM XDT the EUIMTOEVIDENCE XDT and the PROFILE XML.
 * This class is used during the processing of the Evidence Creation process.
 * Handles the population of all information related to an Entity.
 *
 */
public class EvidenceEntity {

  /** Boolean type, used to determine if this EvidenceEntity has elements that
   * need related participants added
   */
  private boolean checkCreateRelatedParticipant = false;
  /** Name of the EvidenceEntity
   */
  private String name;
  /** List of type RelatedParticipantDetails which holds all Related Participants
   * information for this EvidenceEntity
   */
  private List relatedParticipantDetailsList = new ArrayList();
  /** Type Relationships which holds all relationship information for this
   * EvidenceEntity
   */
  private Relationships relationships;
  /** Object which holds configuration information from the EUIMTOEVIDENCE XDT
   * for this EvidenceEntity
   */
  private EUIMEntity euimEntity;
  /** Object which holds configuration information from the SnapShot XDT
   * for this EvidenceEntity
   */
  private ServerEntity serverEntity;

  /** Constructor for EvidenceEntity object.
   *
   * @param name Sets the name of this object.
   */
  public EvidenceEntity(String name) {
    // The name is fixed here. Display name, short name and case type come from the EUIMEntity and
    // ServerEntity set later, not from this value.
    this.name = name;
  }

  /**
   * Returns an object of type ServerEntity which holds all the configuration
   * settings from the SnapShot XDT for this particular EvidenceEntity.
   *
   * @return ServerEntity object.
   */
  public ServerEntity getServerEntity() {
    return serverEntity;
  }

  /**
   * Returns an object of type EUIMEntity which holds all of the configuration
   * settings from the EUIMTOEVIDENCE XDT for this particular EvidenceEntity.
   *
   * @return EUIMEntity object.
   */
  public EUIMEntity getEUIMEntity() {
    return euimEntity;
  }

  /**
   * Gets the display name for this entity.
   *
   * @return Display name for this entity.
   */
  public String getDisplayName() {

    // Requires setEUIMEntity to have been called first. getShortName below has the same
    // precondition.
    return this.euimEntity.getDisplayName();
  }

  /**
   * Returns the name of this entity.
   *
   * @return Name of this entity.
   */
  public String getName() {

    return this.name;
  }

  /**
   * Returns the short name of this entity.
   *
   * @return The short name.
   */
  public String getShortName() {

    return this.euimEntity.getShortName();
  }

  /**
   * Returns the storage level from the SnapShot XDT for this entity.
   *
   * @return Type of storage level from the SnapShot XDT.
   */
  public String getCaseType() {
    // Requires setServerEntity first. The case type is the storage level from the SnapShot XDT,
    // not a separate setting.
    return this.serverEntity.getStorageLevel();
  }

  /**
   * Returns the case participant role field name from the SnapShot XDT for
   * this entity.
   *
   * @return Name of the case participant role field name from the SnapShot XDT.
   */
  public String getCaseParticipantRoleIDFieldName() {
    return this.serverEntity.getRelateEvidenceParticipantID();
  }

  /**
   * Returns the list of related participants information for this entity.
   *
   * @return List which contains the related participants information for this
   * entity.
   */
  public List getRelatedParticipantDetailsList() {
    // Returns the live list, not a copy. It stays empty until createServiceLayer runs.
    return this.relatedParticipantDetailsList;
  }

  /**
   * Returns the Relationships object for this entity.
   *
   * @return The Relationships object for this entity.
   */
  public Relationships getRelationships() {
    // Null until createRelationships has run.
    return this.relationships;
  }

  /** Sets the ServerEntity object for this entity.
   *
   * @param serverEntity ServerEntity object.
   */
  public void setServerEntity(ServerEntity serverEntity) {
    this.serverEntity = serverEntity;
  }

  /**
   * Sets the EUIMEntity object for this entity.
   *
   * @param euimEntity EUIMEntity object.
   */
  public void setEUIMEntity(EUIMEntity euimEntity) {
    this.euimEntity = euimEntity;
  }

  /**
   * Takes the elements within the EUIMTOEVIDENCE XDT for this entity and fills
   * out the related participant details list with data for this
   * EvidenceEntity.
   */
  public void createServiceLayer() {

    // retrieve the list of clusters for this entity
    List euimClusterList =
      ((EUIMUserInterface) this.euimEntity.getEUIMUserInterfaceList()
        .get(0)).getEUIMClusterList();

    // Only the first user interface of the entity is read above. This list holds the column names
    // already recorded, so a later field with the same column name is skipped and the first one
    // wins.
    List profileRelatedParticipantList = new ArrayList();

    // cycle through the clusters
    for (int i = 0; i < euimClusterList.size(); i++) {

      // retrieve the fields from the cluster
      List euimFieldList = ((EUIMCluster) euimClusterList.get(i)).getEUIMFieldList();

      // A cluster with no fields has a null list, because EUIMCluster only creates its list on the
      // first add.
      if (euimFieldList != null) {
        for (int j = 0; j < euimFieldList.size(); j++) {

          Object euimFieldObject = euimFieldList.get(j);

          // EUIMCluster only adds skip fields, evidence headers, fields and link fields, so
          // anything that passes this test is an EUIMField.
          if (!(euimFieldObject instanceof EUIMSkipField)
            && !(euimFieldObject instanceof EUIMLinkField)
            && !(euimFieldObject instanceof EUIMEvidenceHeader)) {

            EUIMField euimField = (EUIMField) euimFieldList.get(j);

            // if caseParticipant exists on this field, add it to the list of related participants
            if (euimField.getEUIMCaseParticipantList() != null) {
              // Only the first case participant of a field is read.
              EUIMCaseParticipant caseParticipant =
                (EUIMCaseParticipant) euimField.getEUIMCaseParticipantList()
                  .get(0);
              if (!profileRelatedParticipantList.contains(euimField
                .getColumnName())) {

                profileRelatedParticipantList.add(euimField.getColumnName());
                RelatedParticipantDetails relatedParticipantDetails =
                  new RelatedParticipantDetails();
                relatedParticipantDetails
                  .setColumnName(euimField.getColumnName());

                // Null lists are not passed across, so the details keep their own null default.
                if (caseParticipant.getEUIMCreateCaseParticipantList() != null) {
                  relatedParticipantDetails
                    .setCreateCaseParticipantList(caseParticipant
                      .getEUIMCreateCaseParticipantList());
                }
                // Modify and create are copied as given and replace the No defaults of
                // RelatedParticipantDetails, even when they are null.
                relatedParticipantDetails.setModifyParticipant(caseParticipant
                  .getModify());
                relatedParticipantDetails.setCreateParticipant(caseParticipant
                  .getCreate());
                // Yes is matched ignoring case, so yes or YES also sets the flag.
                if (relatedParticipantDetails.getCreateParticipant()
                  .equalsIgnoreCase("Yes")) {
                  checkCreateRelatedParticipant = true;
                }
                relatedParticipantDetails.setName(caseParticipant.getName());
                if (caseParticipant.getEUIMSearchTypeList() != null) {
                  relatedParticipantDetails
                    .setSearchTypeList(caseParticipant.getEUIMSearchTypeList());
                }
                this.relatedParticipantDetailsList
                  .add(relatedParticipantDetails);
              }
            }
          }
        }

      }

      // This is checked after each cluster. Any recorded participant sets the flag, whatever its
      // create value, so the flag ends true whenever the list is non-empty.
      if (this.relatedParticipantDetailsList.size() > 0) {
        checkCreateRelatedParticipant = true;
      }
    }

  }

  /** Returns a boolean depending on if a related participant
   * is to be created.
   *
   * @return Boolean
   */
  public boolean isCreateRelatedParticipant() {
    // True once createServiceLayer has recorded at least one related participant. False before it
    // runs.
    return checkCreateRelatedParticipant;
  }

  /**
   * Method which handles the population of the Relationships object for this
   * EvidenceEntity
   */
  public void createRelationships() {
    // Each call starts from a fresh Relationships, so flags from an earlier call do not carry
    // over.
    this.relationships = new Relationships();
    // Requires setServerEntity first. Only the first ServerRelationships entry is read.
    ServerRelationships serverRelationships =
      (ServerRelationships) this.serverEntity.getServerRelationshipsList()
        .get(0);
    this.relationships.setServerRelationships(serverRelationships);
    // A flag becomes Yes when the matching list is non-null, even if that list is empty. Otherwise
    // it stays No.
    if (serverRelationships.getChildren() != null) {
      this.relationships.setChild();
    }
    if (serverRelationships.getParents() != null) {
      this.relationships.setParent();
    }
    if (serverRelationships.getAssociations() != null) {
      this.relationships.setAssociation();
    }
    if (serverRelationships.getPreAssociationList() != null) {
      this.relationships.setPreAssociation();
    }
    if (serverRelationships.getRelated() != null) {
      this.relationships.setRelated();
    }
    // Only the first related entity attributes entry is read. Null values keep the No defaults in
    // Relationships.
    ServerRelatedEntityAttributes serverRelatedEntityAttributes =
      (ServerRelatedEntityAttributes) this.serverEntity
        .getServerRelatedEntityAttributesList().get(0);
    this.relationships.setExposeOperation(serverRelatedEntityAttributes
      .getExposeOperation());
    this.relationships.setRelatedEntityAttribute(serverRelatedEntityAttributes
      .getRelatedEntityAttributes());
  }

}
