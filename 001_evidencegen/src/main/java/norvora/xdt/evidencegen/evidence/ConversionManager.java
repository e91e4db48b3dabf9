/*
 * Builds one XML document describing evidence entities by pairing server-side entity models with
 * EUIM user-interface models, then writes it to a file. Callers first set the server entity list,
 * the EUIM data container, the root package, product, prefix and display settings, and the EUIM
 * properties directory. createEvidenceEntities pairs each server entity with its matching EUIM
 * entity, and mapEvidenceEntities then walks those pairs into a DOM held by the XMLAPI singleton.
 * That DOM gets business dates, relationships, service, entity and user-interface layers, with
 * per-locale label and help nodes. mapEvidenceEntities is the only place that assigns the xmlAPI
 * field, so arrangeStaticProperties and produceEvidenceEntities must run after it.
 */
package norvora.xdt.evidencegen.evidence;

import norvora.tool.central.exceptions.JobException;
import norvora.tool.xml.XMLAPI;
import norvora.xdt.evidencegen.euim.EUIMDataContainer;
import norvora.xdt.evidencegen.euim.EUIMLocaleListParser;
import norvora.xdt.evidencegen.euim.EUIMPropertiesByLocale;
import norvora.xdt.evidencegen.patterns.EUIMButton;
import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMCreateCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMEvidenceHeader;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMHierarchy;
import norvora.xdt.evidencegen.patterns.EUIMIntegratedCase;
import norvora.xdt.evidencegen.patterns.EUIMLinkField;
import norvora.xdt.evidencegen.patterns.EUIMLinkFieldParameter;
import norvora.xdt.evidencegen.patterns.EUIMNavigation;
import norvora.xdt.evidencegen.patterns.EUIMProductDelivery;
import norvora.xdt.evidencegen.patterns.EUIMSaveAddExternalLink;
import norvora.xdt.evidencegen.patterns.EUIMSearchType;
import norvora.xdt.evidencegen.patterns.EUIMSitemap;
import norvora.xdt.evidencegen.patterns.EUIMSkipField;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.EUIMViewAssociated;
import norvora.xdt.evidencegen.patterns.EUIMWizardSelectDescription;
import norvora.xdt.evidencegen.patterns.ServerAssociation;
import norvora.xdt.evidencegen.patterns.ServerBusinessDates;
import norvora.xdt.evidencegen.patterns.ServerCachedOperation;
import norvora.xdt.evidencegen.patterns.ServerChild;
import norvora.xdt.evidencegen.patterns.ServerEntity;
import norvora.xdt.evidencegen.patterns.ServerMandatoryParents;
import norvora.xdt.evidencegen.patterns.ServerOverride;
import norvora.xdt.evidencegen.patterns.ServerParent;
import norvora.xdt.evidencegen.patterns.ServerParticipantType;
import norvora.xdt.evidencegen.patterns.ServerPreAssociation;
import norvora.xdt.evidencegen.patterns.ServerRelated;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

/**
 * Combines the server and EUIM models into evidence entities and
 * produces an XML DOM describing them.
 */
public class ConversionManager {

  /**
   * The four root strings below are written as the package, product, prefix and displayAltID
   * attributes right after the root document is created in mapEvidenceEntities; each is set only
   * through its setRoot setter and may still be null if that setter was never called.
   */
  private String packageStr;
  private String productStr;
  private String prefixStr;
  private String displayAltIDStr;

  /**
   * This is modelled internally as an ArrayList and also in the XML DOM.
   */
  private List evidenceEntitiesList = new ArrayList();
  
  /**
   * Holds ServerEntity objects supplied through setServerEntitiesList; createEvidenceEntities
   * casts every element to ServerEntity and reads it in list order, so it must be set before that
   * call and hold only that type.
   */
  private List serverEntityList;

  // XML services
  private XMLAPI xmlAPI;

  /** A data container who holds the EUIM configuration data to be consumed */
  private EUIMDataContainer euimDataContainer;

  // The directory location of the EUIM properties files
  private String euimPropertyDir;


  /**
   * Arranges the general static properties for a locale
   */
  public void arrangeGeneralProperties(String locale,String filePath,Element parent) 
     throws JobException{

    // The path is plain string concatenation, so filePath must already end with a separator; for
    // example filePath "props/" with the empty default locale gives "props/general.properties",
    // and any other locale string is inserted between "general" and ".properties".
    File generalPropertiesFile = new File(filePath + "general" + locale + 
                                          ".properties");

    // A missing file is fatal only for the empty default locale; for any other locale the method
    // returns before creating the General node, so that locale's Properties element simply has no
    // General child.
    if (!generalPropertiesFile.exists()) {
      // If the properties file for the default locale is 
      // not available then the job should fail.
      if (locale.equals("")) {
        throw new JobException(
        "The general properties file was not found at the location "
            + generalPropertiesFile);
      }
      // If the properties file for the non-default locale is
      // not available it is possible that they want to use the default.
      else {
        return;
      }
    } 

    // StaticProps parses the file into a TreeMap keyed by property name whose values are maps
    // holding a "value" entry and an optional "help" entry, as the casts below require.
    StaticProps staticProperties = new StaticProps();

    staticProperties.loadFile(generalPropertiesFile);

    TreeMap generalPropertiesMap = staticProperties.getTreeMap();

    // The General node is created before the loop, so a file with no properties still yields an
    // empty General element under the parent.
    Element generalParent = xmlAPI.createNode("General", parent);

    // Keys come from a TreeMap, so the child elements are appended in sorted key order rather than
    // file order.
    Iterator itor = generalPropertiesMap.keySet().iterator();

    while (itor.hasNext()) {

      String thisPropertyName = (String) itor.next();

      // Each property name becomes an XML element name below, so a name whose first character is
      // not a letter stops the whole job with a JobException, leaving any nodes already added in
      // place.
      if (!Character.isLetter(thisPropertyName.charAt(0))) {
        throw new JobException(
            "The general properties file contains an invalid property, named as follows, "
                + thisPropertyName);
      }

      // For example a key "heading" with value "Summary" becomes a child heading element carrying
      // value="Summary".
      Element propertyElem = xmlAPI.createNode(thisPropertyName, generalParent);

      Map thisPropertyElement = (Map) generalPropertiesMap.get(thisPropertyName);

      String thisPropertyValue = (String) thisPropertyElement.get("value");

      xmlAPI.addNodeAttribute(propertyElem, "value", thisPropertyValue);

      // The Help child is added only when the parsed entry has a "help" key; its text goes in a
      // value attribute, mirroring the property itself.
      if (thisPropertyElement.containsKey("help")) {
        Element helpElem = xmlAPI.createNode("Help", propertyElem);
        String thisPropertyHelp = (String) thisPropertyElement.get("help");
        xmlAPI.addNodeAttribute(helpElem, "value", thisPropertyHelp);
      }

    }

  }

  /**
   * Arranges the employment static properties for a locale
   */
  public void arrangeEmploymentProperties(String locale,String filePath,Element parent) 
     throws JobException{

    // Follows the same rules as arrangeGeneralProperties, but reads employment plus the locale
    // plus ".properties" from filePath and writes under an Employment node instead of General.
    File employmentPropertiesFile = new File(
        filePath + "employment" + locale + ".properties");

    // Only the empty default locale makes a missing employment file fatal; other locales return
    // quietly and get no Employment child.
    if (!employmentPropertiesFile.exists()) {
      // If the properties file for the default locale is 
      // not available then the job should fail.
      if (locale.equals("")) {
        throw new JobException(
            "The employment properties file was not found at the location "
                + employmentPropertiesFile);
      }
      // If the properties file for the non-default locale is
      // not available it is possible that they want to use the default.
      else {
        return;
      }
    } 

    StaticProps staticProperties = new StaticProps();

    staticProperties.loadFile(employmentPropertiesFile);

    TreeMap employmentPropertiesMap = staticProperties.getTreeMap();

    // Created before iterating, so an employment file with no entries still leaves an empty
    // Employment element.
    Element employmentParent = xmlAPI.createNode("Employment", parent);

    Iterator itor = employmentPropertiesMap.keySet().iterator();

    while (itor.hasNext()) {

      String thisPropertyName = (String) itor.next();

      // Names that do not start with a letter cannot serve as element names, so they abort the job
      // here just as in the general properties.
      if (!Character.isLetter(thisPropertyName.charAt(0))) {
        throw new JobException(
            "The employment properties file contains an invalid property, named as follows, "
                + thisPropertyName);
      }

      Element propertyElem = xmlAPI.createNode(thisPropertyName,
          employmentParent);

      Map thisPropertyElement = (Map) employmentPropertiesMap.get(
          thisPropertyName);

      String thisPropertyValue = (String) thisPropertyElement.get("value");

      xmlAPI.addNodeAttribute(propertyElem, "value", thisPropertyValue);

      // Help is optional per property and becomes a nested Help element with a value attribute.
      if (thisPropertyElement.containsKey("help")) {
        Element helpElem = xmlAPI.createNode("Help", propertyElem);
        String thisPropertyHelp = (String) thisPropertyElement.get("help");
        xmlAPI.addNodeAttribute(helpElem, "value", thisPropertyHelp);
      }

    }

  }



  /** Arranges the Static Properties */
  public void arrangeStaticProperties(String staticPropertiesDir)
    throws JobException {

    // Get a list of localeIDs that should be iterated over
    EUIMLocaleListParser locales = new EUIMLocaleListParser();

    // One pass per locale supplied by EUIMLocaleListParser; each pass builds its own Properties
    // element, so N locales give N Properties elements.
    Iterator itor = locales.getIterator();
  
     while (itor.hasNext()) {

      String thisLocale = (String) itor.next();

      // Create the basic Properties element
      Element propertiesParent=xmlAPI.createNode("Properties",null);

      // The locale attribute records which locale this Properties element belongs to; the empty
      // default locale is written as an empty attribute value.
      xmlAPI.addNodeAttribute(propertiesParent, "locale", thisLocale);

      // Arrange General properties and append to properties root.        
      arrangeGeneralProperties(thisLocale, staticPropertiesDir,propertiesParent);
      
      // Arrange Employment properties and append to properties root.        
      arrangeEmploymentProperties(thisLocale, staticPropertiesDir,
          propertiesParent);

    }

  }





  /**
   * Creates an evidence entity for each server entity that has matching
   * EUIM data
   */
  public void createEvidenceEntities() {

    // Walks the server entities in list order, so the evidence entities keep that order; server
    // entities with no EUIM match are skipped without error. evidenceEntitiesList is never
    // cleared, so a second call appends every matched entity again.
    for (int i = 0; i < this.serverEntityList.size(); i++) {

      ServerEntity serverEntity = (ServerEntity) this.serverEntityList.get(i);

      String thisServerName = serverEntity.getLogicalName();

      // matchEUIM is called once for the test and again for the argument; both calls use the same
      // logical name.
      if (this.euimDataContainer.matchEUIM(thisServerName) != null) {

            // Create an evidenceEntity
			createEvidenceEntity(serverEntity,
            this.euimDataContainer.matchEUIM(thisServerName));
       
      }
    }

  }

  /**
   * Maps relevant line items from XML model to XDT specific model
   */
  public void createEvidenceEntity(ServerEntity serverEntity,EUIMEntity euimEntity) {

    // The evidence entity is named after the server entity's logical name; both models are
    // attached before createRelationships and createServiceLayer run, and the finished entity is
    // appended for mapEvidenceEntities to read later.
    EvidenceEntity evidenceEntity = new EvidenceEntity(serverEntity
        .getLogicalName());
    evidenceEntity.setServerEntity(serverEntity);
    evidenceEntity.setEUIMEntity(euimEntity);
    evidenceEntity.createRelationships();
    evidenceEntity.createServiceLayer();
    evidenceEntitiesList.add(evidenceEntity);
  }
  
  /**
   * Checks to see whether particular object is part of the producthierarchy
   */
  private String checkHierarchy(String name, EUIMEntity euimEntity) {
    // Only the first user interface in the EUIM entity's list is consulted, and a null hierarchy
    // list means no match. The search is case-insensitive and returns the caller's name, not the
    // stored one: "income" against a hierarchy entry "Income" returns "income". Callers only test
    // the result against null.
    if (((EUIMUserInterface) euimEntity.getEUIMUserInterfaceList().get(0))
        .getEUIMHierarchyList() != null) {
      for (int i = 0; i < ((EUIMUserInterface) euimEntity
          .getEUIMUserInterfaceList().get(0)).getEUIMHierarchyList().size(); i++) {
        if (((EUIMHierarchy) ((EUIMUserInterface) euimEntity
            .getEUIMUserInterfaceList().get(0)).getEUIMHierarchyList().get(i))
            .getName().equalsIgnoreCase(name)) {
          return name;
        }
      }
    }
    return null;
  }

  /**
   * Checks to see whether particular object has a "created" button on its
   * parent screen
   */
  private String checkNavigation(String name, EUIMEntity euimEntity) {
    // Only the first user interface and, within it, the first navigation entry are consulted; a
    // null navigation or button list yields null. A button whose name equals the given name
    // ignoring case makes the method return that name, which callers turn into createButton="Yes".
    if (((EUIMUserInterface) euimEntity.getEUIMUserInterfaceList().get(0))
        .getEUIMNavigationList() != null) {
      EUIMNavigation euimNavigation = (EUIMNavigation) ((EUIMUserInterface) euimEntity
          .getEUIMUserInterfaceList().get(0)).getEUIMNavigationList().get(0);
      if (euimNavigation.getButtonList() != null) {
        for (int i = 0; i < euimNavigation.getButtonList().size(); i++) {
          if (((EUIMButton) euimNavigation.getButtonList().get(i)).getName()
              .equalsIgnoreCase(name)) {
            return name;
          }
        }
      }
    }
    return null;
  }

  /** Maps the list of Evidence Objects to the XDT XML model */
  public void mapEvidenceEntities()
    throws JobException {

    // Initialize the XML API
    xmlAPI = XMLAPI.getInstance();

    // The DOM model must be created before createDocument, and the root document must exist before
    // the root-level attributes are added; this is also the only place the xmlAPI field gets its
    // value.
    xmlAPI.createDOMModel();

	// Create the root element passing in a root name
    xmlAPI.createDocument("EvidenceEntities");

    // Add extra attributes to the root XML element
    xmlAPI.addNodeAttribute("package", this.packageStr);
    // These calls use the two-argument overload, placed straight after createDocument, to attach
    // the root-level product, prefix and displayAltID settings.
    xmlAPI.addNodeAttribute("product", this.productStr);
    xmlAPI.addNodeAttribute("prefix", this.prefixStr);
    xmlAPI.addNodeAttribute("displayAltID", this.displayAltIDStr);

    // The locale list is parsed once and shared by every entity's EUIMPropertiesByLocale created
    // in the loop below.
    EUIMLocaleListParser locales = new EUIMLocaleListParser();
	
	// Iterate through the list of evidence entities
    for (int i = 0; i < this.evidenceEntitiesList.size(); i++) {

      // One EvidenceEntity element per entry in evidenceEntitiesList, in list order; an empty list
      // leaves only the root element with its attributes.
      EvidenceEntity evidenceEntityContainer = 
        (EvidenceEntity) this.evidenceEntitiesList.get(i);

      // Create a new evidenceEntity node and add to the
      // XML model
      Element evidenceEntityElement = xmlAPI
          .createNode("EvidenceEntity", null);

      // Add attributes to this node
      xmlAPI.addNodeAttribute(evidenceEntityElement, "displayName",
          evidenceEntityContainer.getDisplayName());
      xmlAPI.addNodeAttribute(evidenceEntityElement, "name",
          evidenceEntityContainer.getName());
      xmlAPI.addNodeAttribute(evidenceEntityElement, "caseType",
          evidenceEntityContainer.getCaseType());
      // The relateEvidenceParticipantID attribute is taken from the entity's case participant role
      // ID field name.
      xmlAPI.addNodeAttribute(evidenceEntityElement, "relateEvidenceParticipantID",
          evidenceEntityContainer.getCaseParticipantRoleIDFieldName());
      // modify comes from the EUIM model, while name, caseType and the participant ID field come
      // from the evidence entity itself.
      xmlAPI.addNodeAttribute(evidenceEntityElement, "modify",
          evidenceEntityContainer.getEUIMEntity().getModify());
      
      // Add multiple locales capability to associations, etc.
      EUIMPropertiesByLocale euimPropertiesByLocale=new EUIMPropertiesByLocale(evidenceEntityContainer.getName(),this.euimPropertyDir,locales);

     
      // shortName is optional and omitted entirely when null, unlike most attributes here which
      // are written even when empty.
      if (evidenceEntityContainer.getShortName() != null) {
        xmlAPI.addNodeAttribute(evidenceEntityElement, "shortName", 
            evidenceEntityContainer.getShortName());
      }

      // Create a businessDates node
      Element businessDatesElement = xmlAPI.createNode("BusinessDates",
          evidenceEntityElement);

      // Add attributes to this node
      ServerBusinessDates sbd = evidenceEntityContainer.getServerEntity()
          .getServerBusinessDates();
      // The four business date attributes are copied straight from the server entity's
      // ServerBusinessDates, which therefore must be non-null for every mapped entity.
      xmlAPI.addNodeAttribute(businessDatesElement, "startDate",
          sbd.getStartDate());
      xmlAPI.addNodeAttribute(businessDatesElement, "startDateNotOnEntity",
          sbd.getStartDateNotOnEntity());
      xmlAPI.addNodeAttribute(businessDatesElement, "endDate", sbd.getEndDate());
      xmlAPI.addNodeAttribute(businessDatesElement, "endDateNotOnEntity",
          sbd.getEndDateNotOnEntity());

      // Create a relationships node
      Element relationshipsElement = xmlAPI.createNode("Relationships",
          evidenceEntityElement);

      Relationships relationships = evidenceEntityContainer.getRelationships();

      // Every flag attribute on Relationships is written whether or not its section has entries;
      // the matching child elements are emitted only when the flag reads "Yes".
      xmlAPI.addNodeAttribute(relationshipsElement, "mulitplePreAssociationID",
          relationships.getServerRelationships().getMulitplePreAssociationID());
      xmlAPI.addNodeAttribute(relationshipsElement, "child",
          relationships.getChild());

      // The flag is compared ignoring case, so "yes" and "YES" also emit Child elements. Each
      // child's type is its name upper-cased: child "Income" gives type "INCOME".
      if (relationships.getChild().equalsIgnoreCase("Yes")) {
        List serverChildList = relationships.getServerRelationships().getChildren();

        for (int j = 0; j < serverChildList.size(); j++) {
          ServerChild serverChild = (ServerChild) serverChildList.get(j);
          Element childElement = xmlAPI.createNode("Child", relationshipsElement);

          // createButton is "Yes" only if the EUIM navigation buttons include one with this
          // child's name, ignoring case; otherwise "No".
          if (checkNavigation(serverChild.getName(), evidenceEntityContainer
              .getEUIMEntity()) != null) {
            xmlAPI.addNodeAttribute(childElement, "createButton", "Yes");
          } else {
            xmlAPI.addNodeAttribute(childElement, "createButton", "No");
          }
          xmlAPI.addNodeAttribute(childElement, "name", serverChild.getName());
          xmlAPI.addNodeAttribute(childElement, "type", serverChild.getName()
              .toUpperCase());
          xmlAPI.addNodeAttribute(childElement, "coCreate", serverChild
              .getCoCreate());
        }
      }

      xmlAPI.addNodeAttribute(relationshipsElement, "parent",
          relationships.getParent());
    

      // Parents follow the same pattern as children, with mandatory in place of coCreate.
      if (relationships.getParent().equalsIgnoreCase("Yes")) {
        List serverParentList = relationships.getServerRelationships().getParents();

        for (int j = 0; j < serverParentList.size(); j++) {
          ServerParent serverParent = (ServerParent) serverParentList.get(j);
          Element parentElement = 
            xmlAPI.createNode("Parent", relationshipsElement);

          if (checkNavigation(serverParent.getName(), evidenceEntityContainer
              .getEUIMEntity()) != null) {
            xmlAPI.addNodeAttribute(parentElement, "createButton", "Yes");
          } else {
            xmlAPI.addNodeAttribute(parentElement, "createButton", "No");
          }
          xmlAPI.addNodeAttribute(parentElement, "name", serverParent.getName());
          xmlAPI.addNodeAttribute(parentElement, "type", serverParent.getName()
              .toUpperCase());
          xmlAPI.addNodeAttribute(parentElement, "mandatory", serverParent
              .getMandatory());
        }
      }

      List serverMandatoryParentsList = relationships.getServerRelationships()
          .getMandatoryParents();

      // Only the first ServerMandatoryParents entry is read. The MandatoryParents element is
      // created whenever the list is non-empty, even if that entry's own parent list is null and
      // no Parent children follow.
      if (serverMandatoryParentsList != null && serverMandatoryParentsList.size() > 0) {
        Element mandatoryParentsElement = 
          xmlAPI.createNode("MandatoryParents", relationshipsElement);
       
        List mandatoryParentsList = ((ServerMandatoryParents) serverMandatoryParentsList.get(0))
            .getParents();

        if (mandatoryParentsList != null) {
          for (int j = 0; j < mandatoryParentsList.size(); j++) {
            ServerParent sp = (ServerParent) mandatoryParentsList.get(j);

            Element parentElement = xmlAPI.createNode("Parent",
                mandatoryParentsElement);

            // Mandatory parents get the same createButton check as ordinary parents against the
            // entity's navigation buttons.
            if (checkNavigation(sp.getName(), evidenceEntityContainer
                .getEUIMEntity()) != null) {
              xmlAPI.addNodeAttribute(parentElement, "createButton", "Yes");
            } else {
              xmlAPI.addNodeAttribute(parentElement, "createButton", "No");
            }
            xmlAPI.addNodeAttribute(parentElement, "name", sp.getName());
            xmlAPI.addNodeAttribute(parentElement, "type", sp.getName()
                .toUpperCase());
            xmlAPI.addNodeAttribute(parentElement, "mandatory", sp
                .getMandatory());
          }
        }
      }

      xmlAPI.addNodeAttribute(relationshipsElement, "related",
          relationships.getRelated());
      if (relationships.getRelated().equalsIgnoreCase("Yes")) {
        List serverRelatedList = relationships.getServerRelationships().getRelated();

        for (int j = 0; j < serverRelatedList.size(); j++) {
          ServerRelated serverRelated = (ServerRelated) serverRelatedList.get(j);
          Element relatedElement = xmlAPI.createNode("Related",
              relationshipsElement);
          // A non-null utilizedBy takes precedence: to and relatedRelationshipType are then not
          // written at all, and relatedRelationshipType is omitted when null.
          if (serverRelated.getUtilizedBy() != null) {
            xmlAPI.addNodeAttribute(relatedElement, "utilizedBy",
                serverRelated.getUtilizedBy());
          } else {
            xmlAPI.addNodeAttribute(relatedElement, "to", serverRelated.getTo());
			if (serverRelated.getRelatedRelationshipType() != null){
              xmlAPI.addNodeAttribute(relatedElement, "relatedRelationshipType", serverRelated.getRelatedRelationshipType());
			}
          }
          // ParticipantType children are written for either kind of Related element, one per
          // entry, when the list is present.
          List participantTypeList = serverRelated.getParticipantTypeList();
          if (participantTypeList != null) {
            for (int k = 0; k < participantTypeList.size(); k++) {
              Element participantTypeElement = xmlAPI.createNode(
                  "ParticipantType", relatedElement);
              ServerParticipantType serverParticipantType = (ServerParticipantType) participantTypeList
                  .get(k);
              xmlAPI.addNodeAttribute(participantTypeElement, "type",
                  serverParticipantType.getType());
            }
          }
        }
      }

      xmlAPI.addNodeAttribute(relationshipsElement, "preAssociation",
          relationships.getPreAssociation());
      // Each pre-association becomes a PreAssociation element carrying its target and name; no
      // navigation or hierarchy check applies here.
      if (relationships.getPreAssociation().equalsIgnoreCase("Yes")) {
        List preAssociationList = relationships.getServerRelationships()
            .getPreAssociationList();

        for (int j = 0; j < preAssociationList.size(); j++) {
          ServerPreAssociation serverPreAssociation = (ServerPreAssociation) preAssociationList
              .get(j);
          Element preAssociationElement = xmlAPI.createNode("PreAssociation",
              relationshipsElement);
          xmlAPI.addNodeAttribute(preAssociationElement, "to",
              serverPreAssociation.getTo());
          xmlAPI.addNodeAttribute(preAssociationElement, "name",
              serverPreAssociation.getName());
        }
      }

      xmlAPI.addNodeAttribute(relationshipsElement, "association",
          relationships.getAssociation());
      if (relationships.getAssociation().equalsIgnoreCase("Yes")) {
        List associationList = relationships.getServerRelationships().getAssociations();

        for (int j = 0; j < associationList.size(); j++) {
          ServerAssociation serverAssociation = 
            (ServerAssociation) associationList.get(j);
          Element associationElement = xmlAPI.createNode("Association",
              relationshipsElement);
          // associationName takes the from side when present, else the to side; that single name
          // drives both the hierarchy and navigation checks below. With from null and to "Asset",
          // the element gets to="Asset" and both checks search for "Asset".
          String associationName = null;
          if (serverAssociation.getFrom() != null) {
            xmlAPI.addNodeAttribute(associationElement, "from",
                serverAssociation.getFrom());
            associationName = serverAssociation.getFrom();
          } else {
            xmlAPI.addNodeAttribute(associationElement, "to", serverAssociation
                .getTo());
            associationName = serverAssociation.getTo();
          }
          xmlAPI.addNodeAttribute(associationElement, "singleAssociation",
              serverAssociation.getSingleAssociation());

          // displayInHierarchy is "Yes" when the first user interface lists a hierarchy entry with
          // the association's name, ignoring case.
          if (checkHierarchy(associationName, evidenceEntityContainer
              .getEUIMEntity()) != null) {
            xmlAPI.addNodeAttribute(associationElement, "displayInHierarchy",
                "Yes");
          } else {
            xmlAPI.addNodeAttribute(associationElement, "displayInHierarchy",
                "No");
          }

          if (checkNavigation(associationName, evidenceEntityContainer
              .getEUIMEntity()) != null) {
            xmlAPI.addNodeAttribute(associationElement, "createButton", "Yes");
          } else {
            xmlAPI.addNodeAttribute(associationElement, "createButton", "No");
          }
        }
      }
      // These two attributes are written unconditionally, after every relationship child element
      // has been added.
      xmlAPI.addNodeAttribute(relationshipsElement, "relatedEntityAttributes",
          relationships.getRelatedEntityAttribute());
      xmlAPI.addNodeAttribute(relationshipsElement, "exposeOperation",
          relationships.getExposeOperation());

      Element serviceLayerElement = xmlAPI.createNode("ServiceLayer",
          evidenceEntityElement);

      // A single Yes or No value feeds both createRelatedParticipant and
      // createParticipantRelationship, so the two attributes always agree.
      String createNoYes = "No";

      if (evidenceEntityContainer.isCreateRelatedParticipant()) {
        createNoYes = "Yes";
      }

      xmlAPI.addNodeAttribute(serviceLayerElement, "createRelatedParticipant",
          createNoYes);

      xmlAPI.addNodeAttribute(serviceLayerElement,
          "createParticipantRelationship", createNoYes);

      // The list is iterated without a null check, so getRelatedParticipantDetailsList must return
      // a list, possibly empty, for every entity.
      List relatedParticipantDetailsList = evidenceEntityContainer.getRelatedParticipantDetailsList();

      for (int k = 0; k < relatedParticipantDetailsList.size(); k++) {
        Element relatedParticipantDetailsElement = xmlAPI.createNode(
            "RelatedParticipantDetails", serviceLayerElement);
        RelatedParticipantDetails relatedParticipantDetails = 
          (RelatedParticipantDetails) relatedParticipantDetailsList.get(k);

        List createCaseParticipantList = relatedParticipantDetails
            .getCreateCaseParticipantList();
        // Both values start as "No" and each takes the first non-null value other than "No" found
        // across the create-case-participant entries, ignoring later ones. With participant types
        // "No", "X", "Y" the result is "X"; a null list leaves both at "No".
        String createParticipantTypeVal = "No";
        String createRoleTypeVal = "No";

        if (createCaseParticipantList != null) {
          for (int l = 0; l < createCaseParticipantList.size(); l++) {
            EUIMCreateCaseParticipant euimCreateCaseParticipant = 
              (EUIMCreateCaseParticipant) createCaseParticipantList.get(l);
            
            if (createParticipantTypeVal.equalsIgnoreCase("No")) {
              String participantType = euimCreateCaseParticipant.getParticipantType();

              if (participantType != null && !participantType.equalsIgnoreCase("No")) {
                createParticipantTypeVal = participantType;
              }
            }
            if (createRoleTypeVal.equalsIgnoreCase("No")) {
              String roleType = euimCreateCaseParticipant.getRoleType();

              if (roleType != null && !roleType.equalsIgnoreCase("No")) {
                createRoleTypeVal = roleType;
              }
            }
          }
        }
        xmlAPI.addNodeAttribute(relatedParticipantDetailsElement,
            "createParticipantType", createParticipantTypeVal);
        xmlAPI.addNodeAttribute(relatedParticipantDetailsElement,
            "createRoleType", createRoleTypeVal);
        xmlAPI.addNodeAttribute(relatedParticipantDetailsElement,
            "modifyParticipant", relatedParticipantDetails.getModifyParticipant());
        xmlAPI.addNodeAttribute(relatedParticipantDetailsElement,
            "createParticipant", relatedParticipantDetails.getCreateParticipant());
        // name is optional on related participant details, while columnName is always written.
        if (relatedParticipantDetails.getName() != null) {
          xmlAPI.addNodeAttribute(relatedParticipantDetailsElement, "name",
              relatedParticipantDetails.getName());
        }
        xmlAPI.addNodeAttribute(relatedParticipantDetailsElement,
            "columnName", relatedParticipantDetails.getColumnName());

        // Appends one ParticipantSearchType child per search type; a null list adds nothing.
        participantSearchElements(xmlAPI, relatedParticipantDetails
            .getSearchTypeList(), relatedParticipantDetailsElement);

      }
      Element entityLayerElement = xmlAPI.createNode("EntityLayer",
          evidenceEntityElement);

      // Cached operations are optional; each becomes a CachedOperation element with its operation
      // name, database-read flag and return type.
      List cachedOperationList = evidenceEntityContainer.getServerEntity()
          .getServerCachedOperationList();

      if (cachedOperationList != null) {
        for (int k = 0; k < cachedOperationList.size(); k++) {
          ServerCachedOperation serverCachedOperation = 
            (ServerCachedOperation) cachedOperationList.get(k);
          Element cachedOperationElement = xmlAPI.createNode("CachedOperation",
              entityLayerElement);
          xmlAPI.addNodeAttribute(cachedOperationElement, "operationName",
              serverCachedOperation.getOperationName());
          xmlAPI.addNodeAttribute(cachedOperationElement, "databaseRead",
              serverCachedOperation.getDatabaseRead());
          xmlAPI.addNodeAttribute(cachedOperationElement, "returnType",
              serverCachedOperation.getReturnType());
        }
      }

      // The override is read through the public serverOverrideNode field; when it is null no
      // Override element is written.
      ServerOverride so = evidenceEntityContainer.getServerEntity().serverOverrideNode;

      if (so != null) {
        Element overrideElement = xmlAPI.createNode("Override",
            entityLayerElement);
        xmlAPI.addNodeAttribute(overrideElement, "customize", so.getCustomize());
        xmlAPI.addNodeAttribute(overrideElement, "hook", so.getHook());
        xmlAPI.addNodeAttribute(overrideElement, "relatedAttribute", so
            .getRelatedAttribute());
        xmlAPI.addNodeAttribute(overrideElement, "validation", so
            .getValidation());
        xmlAPI.addNodeAttribute(overrideElement, "newEntity", so.getNewEntity());
      }

      Element userInterfaceElement = 
        xmlAPI.createNode("UserInterfaceLayer", evidenceEntityElement);

      // The whole user interface layer is built from the first EUIM user interface only, and that
      // list must have at least one entry.
      EUIMUserInterface euimUserInterface = 
        (EUIMUserInterface) evidenceEntityContainer.getEUIMEntity()
          .getEUIMUserInterfaceList().get(0);

      xmlAPI.addNodeAttribute(userInterfaceElement, "saveAndNewButton",
          euimUserInterface.getSaveAndNewButton());

      xmlAPI.addNodeAttribute(userInterfaceElement,
          "generatePreAssociationPages", euimUserInterface.getGeneratePreAssociationPages());

      // As in checkNavigation, only the first navigation entry is used; with no navigation list,
      // no ViewAssociated or SaveAddExternalLink elements are written.
      if (((EUIMUserInterface) evidenceEntityContainer.getEUIMEntity()
          .getEUIMUserInterfaceList().get(0)).getEUIMNavigationList() != null) {
        EUIMNavigation euimNavigation = 
          (EUIMNavigation) ((EUIMUserInterface) evidenceEntityContainer
            .getEUIMEntity().getEUIMUserInterfaceList().get(0))
          .getEUIMNavigationList().get(0);

        if (euimNavigation.getViewAssociatedList() != null) {
          for (int k = 0; k < euimNavigation.getViewAssociatedList().size(); k++) {
            EUIMViewAssociated euimViewAssociated = 
              (EUIMViewAssociated) euimNavigation.getViewAssociatedList().get(k);
            Element viewAssociatedElement = xmlAPI.createNode("ViewAssociated",
                userInterfaceElement);

            xmlAPI.addNodeAttribute(viewAssociatedElement, "name",
                euimViewAssociated.getName());
          }
        }

        if (euimNavigation.getSaveAddExternalLinkList() != null) {
          for (EUIMSaveAddExternalLink saveAddExternalLink : euimNavigation
              .getSaveAddExternalLinkList()) {
            
            Element saveAddExternalLinkElement = 
              xmlAPI.createNode("SaveAddExternalLink", userInterfaceElement);

            // The help key is the label plus ".Help", so label "Link.Label" gives
            // "Link.Label.Help"; a null label gives "null.Help" through string concatenation.
            String helpKey = saveAddExternalLink.getLabel()+".Help";

            String val=euimPropertiesByLocale.getProperty(helpKey);

            // Help is set on the model object only when a non-empty value exists for the key;
            // otherwise any help the link already had is kept.
            if (val!=null && val.length()!= 0){
              saveAddExternalLink.setHelp(helpKey);
            }

            xmlAPI.addNodeAttribute(saveAddExternalLinkElement, "pageName",
                saveAddExternalLink.getPageName());
            xmlAPI.addNodeAttribute(saveAddExternalLinkElement, "displayName",
                saveAddExternalLink.getDisplayName());

            // Each optional label or help gets a plain attribute plus per-locale child elements
            // from addLocalizedProperties, so the key and its translations sit together.
            if (saveAddExternalLink.getLabel() != null) {
              xmlAPI.addNodeAttribute(saveAddExternalLinkElement, "label",
                  saveAddExternalLink.getLabel());
              addLocalizedProperties(saveAddExternalLinkElement,
                  "Label",saveAddExternalLink.getLabel(),euimPropertiesByLocale);
            }
            if (saveAddExternalLink.getHelp() != null) {
              xmlAPI.addNodeAttribute(saveAddExternalLinkElement, "help",
                  saveAddExternalLink.getHelp());
              addLocalizedProperties(saveAddExternalLinkElement,
                  "Help",saveAddExternalLink.getHelp(),euimPropertiesByLocale);
            }

            // The Parameters element is always created, so a link with no parameter list still
            // carries an empty Parameters child.
            Element parametersElement = 
              xmlAPI.createNode("Parameters", saveAddExternalLinkElement);
           
            if (saveAddExternalLink.getEUIMLinkFieldParameterList() != null)
            for (EUIMLinkFieldParameter euimLinkFieldParameter : saveAddExternalLink
                .getEUIMLinkFieldParameterList()) {
              Element parameterElement = 
                xmlAPI.createNode("Parameter", parametersElement);

              xmlAPI.addNodeAttribute(parameterElement, "from",
                  euimLinkFieldParameter.getFromParameter());
              xmlAPI.addNodeAttribute(parameterElement, "to",
                  euimLinkFieldParameter.getToParameter());
              xmlAPI.addNodeAttribute(parameterElement, "source",
                  euimLinkFieldParameter.getParameterSource());

            }
          }
        }

      }

      // The Sitemaps element is always created under the user interface layer, even when the EUIM
      // entity has no sitemap.
      Element sitemapsElement = xmlAPI.createNode("Sitemaps",
          userInterfaceElement);
      if (evidenceEntityContainer.getEUIMEntity().getEUIMSitemap() != null) {
        // Only the first sitemap entry is read, and within it only the first integrated-case and
        // first product-delivery entries, giving at most two Sitemap children.
        EUIMSitemap euimSitemap = 
          (EUIMSitemap) evidenceEntityContainer.getEUIMEntity()
            .getEUIMSitemap().get(0);

        if (euimSitemap.getEUIMIntegratedCaseList() != null) {
          EUIMIntegratedCase euimIntegratedCase = 
            (EUIMIntegratedCase) euimSitemap.getEUIMIntegratedCaseList().get(0);

          Element sitemapElement = xmlAPI.createNode("Sitemap", sitemapsElement);
          xmlAPI.addNodeAttribute(sitemapElement, "name", "IntegratedCase");
          xmlAPI.addNodeAttribute(sitemapElement, "category", euimIntegratedCase
              .getCategory());
        }

        if (euimSitemap.getEUIMProductDeliveryList() != null) {
          EUIMProductDelivery euimProductDelivery = 
            (EUIMProductDelivery) euimSitemap.getEUIMProductDeliveryList().get(
                0);

          Element sitemapElement = xmlAPI.createNode("Sitemap", sitemapsElement);
          xmlAPI.addNodeAttribute(sitemapElement, "name", "ProductDelivery");
          xmlAPI.addNodeAttribute(sitemapElement, "category",
              euimProductDelivery.getCategory());
        }

      }

      // Added after the layer elements, so the entity's localized Label children follow the
      // BusinessDates, Relationships and layer children in the DOM.
      EUIMEntity euimEntity = evidenceEntityContainer.getEUIMEntity();

      if (euimEntity.getLabel() != null) {
        xmlAPI.addNodeAttribute(evidenceEntityElement, "label", euimEntity
            .getLabel());
        addLocalizedProperties(evidenceEntityElement,
            "Label",euimEntity.getLabel(),euimPropertiesByLocale);
      }
      
      // The list is iterated without a null check, so every first user interface must provide one,
      // possibly empty.
      List wizardSelectDescriptionList = euimUserInterface.getWizardSelectDescriptionList();

      for (int k = 0; k < wizardSelectDescriptionList.size(); k++) {
        EUIMWizardSelectDescription euimWizardSelectDescription = 
          (EUIMWizardSelectDescription) wizardSelectDescriptionList.get(k);

        
        Element wizardSelectDescriptionElement = 
          xmlAPI.createNode("WizardSelectDescription", userInterfaceElement);

        xmlAPI.addNodeAttribute(wizardSelectDescriptionElement, "type",
            euimWizardSelectDescription.getType());

        xmlAPI.addNodeAttribute(wizardSelectDescriptionElement, "description",
            euimWizardSelectDescription.getDescription());

        // The description text doubles as the property key for the localized Label lookups.
        addLocalizedProperties(wizardSelectDescriptionElement,
            "Label",euimWizardSelectDescription.getDescription(),euimPropertiesByLocale);

      }

      List euimClusterList = euimUserInterface.getEUIMClusterList();

      // Clusters are emitted in list order, and the order attribute is the 1-based position: the
      // first cluster (k = 0) gets "1".
      for (int k = 0; k < euimClusterList.size(); k++) {
        EUIMCluster euimCluster = (EUIMCluster) euimClusterList.get(k);

        // Assign help to the cluster if a help property exists for its label.

        String helpKey = euimCluster.getLabel()+".Help";

        // A non-empty help value in the EUIM properties sets the cluster's help to the key, so the
        // attribute and localized Help nodes below use the derived key.
        String val=euimPropertiesByLocale.getProperty(helpKey);

        if (val!=null && val.length()!= 0){
          euimCluster.setHelp(helpKey);
        }

        Element clusterElement = xmlAPI.createNode("Cluster", userInterfaceElement);
        xmlAPI.addNodeAttribute(clusterElement, "order", Integer.toString(k + 1));
        // numCols is optional, but create, modify and view are always written.
        if (euimCluster.getNumCols() != null) {
          xmlAPI.addNodeAttribute(clusterElement, "numCols", euimCluster
              .getNumCols());
        }
        xmlAPI.addNodeAttribute(clusterElement, "create", euimCluster
            .getCreate());
        xmlAPI.addNodeAttribute(clusterElement, "modify", euimCluster
            .getModify());
        xmlAPI.addNodeAttribute(clusterElement, "view", euimCluster.getView());

        if (euimCluster.getLabel() != null) {
          xmlAPI.addNodeAttribute(clusterElement, "label", euimCluster
              .getLabel());
          addLocalizedProperties(clusterElement, "Label", euimCluster
              .getLabel(), euimPropertiesByLocale);
        }

        if (euimCluster.getDescription() != null) {
          xmlAPI.addNodeAttribute(clusterElement, "description", euimCluster
              .getDescription());

          addLocalizedProperties(clusterElement, "Description", euimCluster
              .getDescription(), euimPropertiesByLocale);
        }

        if (euimCluster.getHelp() != null) {
          xmlAPI.addNodeAttribute(clusterElement, "help", euimCluster.getHelp());

          addLocalizedProperties(clusterElement, "Help", euimCluster.getHelp(),
              euimPropertiesByLocale);

        }

        // May be zero fields in cluster
        if (euimCluster.getEUIMFieldList() != null) {
          for (int j = 0; j < euimCluster.getEUIMFieldList().size(); j++) {

            // The type checks run in order, and anything that is not a skip field, evidence header
            // or link field is cast to EUIMField, so the field list may only hold those four
            // kinds.
            Object euimFieldObject = euimCluster.getEUIMFieldList().get(j);

            if (euimFieldObject instanceof EUIMSkipField) {

              // Skip fields and evidence headers become empty placeholder elements with no
              // attributes, keeping their position among the cluster's fields.
              xmlAPI.createNode("SkipField", clusterElement);

            } else if (euimFieldObject instanceof EUIMEvidenceHeader) {

              xmlAPI.createNode("EvidenceHeader", clusterElement);

            } else if (euimFieldObject instanceof EUIMLinkField) {

              Element linkFieldElement = xmlAPI.createNode("LinkField",
                  clusterElement);
              EUIMLinkField euimLinkField = (EUIMLinkField) euimFieldObject;

              // Reuses the cluster's helpKey and val variables; each field derives its own key
              // from its label before they are read again.
              helpKey = euimLinkField.getLabel()+".Help";

              val=euimPropertiesByLocale.getProperty(helpKey);

              if (val!=null && val.length()!= 0){
                euimLinkField.setHelp(helpKey);
              }

              xmlAPI.addNodeAttribute(linkFieldElement, "pageName",
                  euimLinkField.getPageName());
              xmlAPI.addNodeAttribute(linkFieldElement, "linkText",
                  euimLinkField.getLinkText());

              if (euimLinkField.getLabel() != null) {
                xmlAPI.addNodeAttribute(linkFieldElement, "label",
                    euimLinkField.getLabel());
                addLocalizedProperties(linkFieldElement, "Label", euimLinkField
                    .getLabel(), euimPropertiesByLocale);
              }

              if (euimLinkField.getHelp() != null) {
                xmlAPI.addNodeAttribute(linkFieldElement, "help", euimLinkField
                    .getHelp());
                addLocalizedProperties(linkFieldElement, "Help", euimLinkField
                    .getHelp(), euimPropertiesByLocale);
              }

              // Always created, so a link field without parameters still gets an empty Parameters
              // element.
              Element parametersElement = xmlAPI.createNode("Parameters",
                  linkFieldElement);

              if (euimLinkField.getEUIMLinkFieldParameterList() != null)
              for (EUIMLinkFieldParameter euimLinkFieldParameter : euimLinkField
                  .getEUIMLinkFieldParameterList()) {
                Element parameterElement = xmlAPI.createNode("Parameter",
                    parametersElement);

                xmlAPI.addNodeAttribute(parameterElement, "from",
                    euimLinkFieldParameter.getFromParameter());
                xmlAPI.addNodeAttribute(parameterElement, "to",
                    euimLinkFieldParameter.getToParameter());
                xmlAPI.addNodeAttribute(parameterElement, "source",
                    euimLinkFieldParameter.getParameterSource());

              }

            } else {
              // The element is fetched from the list again and cast, rather than reusing
              // euimFieldObject.
              EUIMField euimField = 
                (EUIMField) euimCluster.getEUIMFieldList().get(j);

              // Assign help to the field if a help property exists for its label.

              helpKey = euimField.getLabel()+".Help";

              // As for clusters, help is assigned only when a non-empty help value exists for
              // label plus ".Help".
              val=euimPropertiesByLocale.getProperty(helpKey);

              if (val!=null && val.length()!= 0){
                euimField.setHelp(helpKey);
              }
              
              Element fieldElement = 
                xmlAPI.createNode("Field", clusterElement);
              xmlAPI.addNodeAttribute(fieldElement, "columnName", euimField
                  .getColumnName());
              if (euimField.getLabel() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "label", euimField
                    .getLabel());
                addLocalizedProperties(fieldElement, "Label", euimField
                    .getLabel(), euimPropertiesByLocale);
              }
              // Optional field attributes are written only when non-null; columnName and
              // notOnEntity are always written.
              if (euimField.getMetatype() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "metatype", euimField
                    .getMetatype());
              }
              if (euimField.getMandatory() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "mandatory", euimField
                    .getMandatory());
              }
              if (euimField.getModify() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "modify", euimField
                    .getModify());
              }
              if (euimField.getUse_blank() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "use_blank", euimField
                    .getUse_blank());
              }
              if (euimField.getUse_default() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "use_default", euimField
                    .getUse_default());
              }
              if (euimField.getHelp() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "help", euimField
                    .getHelp());
                addLocalizedProperties(fieldElement, "Help", euimField
                    .getHelp(),euimPropertiesByLocale);
              }
              if (euimField.getDisplay() != null) {
                xmlAPI.addNodeAttribute(fieldElement, "display", euimField
                    .getDisplay());
              }
              xmlAPI.addNodeAttribute(fieldElement, "notOnEntity", euimField
                  .getNotOnEntity());

              // Only the first case participant on the field is used; its attributes are added to
              // the field element itself.
              if (euimField.getEUIMCaseParticipantList() != null) {
                EUIMCaseParticipant caseParticipant = 
                  (EUIMCaseParticipant) euimField.getEUIMCaseParticipantList()
                    .get(0);
                if (caseParticipant.getCreate() != null) {
                  xmlAPI.addNodeAttribute(fieldElement, "createCaseParticipant",
                      caseParticipant.getCreate());
                } 

                if (caseParticipant.getFullCreateParticipant()!=null){
                  xmlAPI.addNodeAttribute(fieldElement, 
                      "fullCreateParticipant",
                      caseParticipant.getFullCreateParticipant());
                  
                  // This check reads the fullCreateParticipant field directly; the six default
                  // property names below are expanded only when it reads "Yes", ignoring case.
                  if (caseParticipant.fullCreateParticipant.equalsIgnoreCase("Yes")){
                    // Add properties
                    String[][] defaultCreateParticipantProperties={
                        {"Field.Label.CaseParticipant"},
                        {"Field.Label.Participant"},
                        {"Field.Label.SingleName"},
                        {"Cluster.Description.CaseParticipant"},
                        {"Cluster.Description.RegisteredParticipant"},
                        {"Cluster.Description.UnRegisteredParticipant"}
                    };

                    // The array is rebuilt for every field, so the participant-name suffix is
                    // applied once per field and never accumulates. With name "Payee",
                    // "Field.Label.CaseParticipant" becomes "Field.Label.CaseParticipant.Payee"; a
                    // null or empty name keeps the base names.
                    if (caseParticipant.getName()!=null && !(caseParticipant.getName().equals(""))){
                      for (int q=0;q<defaultCreateParticipantProperties.length;q++){
                        String propertyName=defaultCreateParticipantProperties[q][0];
                        propertyName=propertyName + "." + caseParticipant.getName();
                        defaultCreateParticipantProperties[q][0]=propertyName;
                      }
                    }

                    // Help keys are the property names followed by ".Help"
                    String[][] defaultCreateParticipantHelp=
                        new String[defaultCreateParticipantProperties.length][1];

                    // Each help key is the matching, possibly suffixed, property name plus
                    // ".Help", so both arrays stay aligned by index.
                    for (int q=0;q<defaultCreateParticipantHelp.length;q++){
                      defaultCreateParticipantHelp[q][0]=defaultCreateParticipantProperties[q][0] + ".Help";
                    }

                    // Add properties
                    for (int p=0;p<defaultCreateParticipantProperties.length;p++){
                      // Each default property becomes a Property element named after the key, with
                      // per-locale Label and Help children for whichever locales define them.
                      if (defaultCreateParticipantProperties[p][0] != null ){
                        Element propertyElement=xmlAPI.createNode("Property", fieldElement);
                        xmlAPI.addNodeAttribute(propertyElement, "name", defaultCreateParticipantProperties[p][0]);
                        addLocalizedProperties(propertyElement, "Label", defaultCreateParticipantProperties[p][0],euimPropertiesByLocale );
                        addLocalizedProperties(propertyElement, "Help", defaultCreateParticipantHelp[p][0],euimPropertiesByLocale );
                      }
                    }
                  }
                }
                if (caseParticipant.getReadOnly() != null) {
                  xmlAPI.addNodeAttribute(fieldElement, "readOnly",
                      caseParticipant.getReadOnly());
                }
                if (caseParticipant.getName() != null) {
                  xmlAPI.addNodeAttribute(fieldElement, "name",
                      caseParticipant.getName());
                }
                if (caseParticipant.getNsStruct() != null) {
                  xmlAPI.addNodeAttribute(fieldElement, "nsStruct",
                      caseParticipant.getNsStruct());
                }

                // singleNameField is written for every case participant, even when its value is
                // null.
                xmlAPI.addNodeAttribute(fieldElement, "singleNameField",
                      caseParticipant.getSingleNameField());
                
                // Search types for the case participant are appended under the field element in
                // the same form as for related participant details.
                participantSearchElements(xmlAPI, caseParticipant
                    .getEUIMSearchTypeList(), fieldElement);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Shared by the service layer and the case-participant fields: one ParticipantSearchType child
   * with a type attribute per entry, in list order. It uses the xmlAPI passed in, which at both
   * call sites is the same field.
   */
  private void participantSearchElements(XMLAPI xmlAPI,
      List participantSearchTypeList, Element parentElement)
    throws JobException {
    if (participantSearchTypeList != null) {
      for (int l = 0; l < participantSearchTypeList.size(); l++) {
        EUIMSearchType euimSearchType = 
          (EUIMSearchType) participantSearchTypeList.get(l);
        Element participantSearchTypeElement = 
          xmlAPI.createNode("ParticipantSearchType", parentElement);
        
        xmlAPI.addNodeAttribute(participantSearchTypeElement, "type", euimSearchType.getType());
      }
    }
  }

  /** 
   * Produces the XML file using the XML API 
   */
  public void produceEvidenceEntities(String outputFileLocation)
    throws JobException {

    // Writes whatever DOM mapEvidenceEntities built, so it must run after that method; the path is
    // used as given.
    File output = new File(outputFileLocation);

    xmlAPI.writeModelToFile(output);

  }

  /** Sets the EUIM data container */
  public void setEntitiesContainer(EUIMDataContainer euimDataContainer) {
     // The container is consulted by createEvidenceEntities through matchEUIM and must be set
     // before that call.
     this.euimDataContainer = euimDataContainer;
  }

  /**
   * Stores the server entity list by reference; createEvidenceEntities reads it later, so it must
   * be set before that call.
   */
  public void setServerEntitiesList(List serverEntityList) {
    this.serverEntityList = serverEntityList;
  }

  /** Set root level package variable */
  public void setRootPackage(String rootPackage) {
    this.packageStr = rootPackage;
  }

  /** Set root level product variable */
  public void setRootProduct(String rootProduct) {
    this.productStr = rootProduct;
  }

  /** Set root level prefix variable */
  public void setRootPrefix(String rootPrefix) {
    this.prefixStr = rootPrefix;

  }

  /** Set root level displayAltID variable */
  public void setRootDisplayAltID(String rootDisplayAltID) {
    this.displayAltIDStr = rootDisplayAltID;
  }

  /** Set EUIM properties directory */
  public void setEuimPropertyDir(String euimPropertyDir) {
    // Passed to each EUIMPropertiesByLocale in mapEvidenceEntities to locate an entity's localized
    // EUIM properties.
    this.euimPropertyDir = euimPropertyDir;
  }

  /** Add any locale specific properties */
  public void addLocalizedProperties(Element nodeElement,String propertyType,String propertyName,EUIMPropertiesByLocale euimPropertiesByLocale) 
    throws JobException{
     
  
    // One child element named by propertyType is added per locale that has a value for the key;
    // locales returning null are skipped, and an empty string still produces a child. For example
    // with two locales and a Label value in only one, one Label child results, carrying that
    // locale and value.
    Iterator itor = euimPropertiesByLocale.getLocaleIterator();

    while (itor.hasNext()) {
      String thisLocale = (String) itor.next();
            
      String value = euimPropertiesByLocale.getProperty(propertyName,thisLocale);

      if (value != null) {
        Element labelElement = xmlAPI.createNode(propertyType, nodeElement);
        xmlAPI.addNodeAttribute(labelElement, "locale", thisLocale);
        xmlAPI.addNodeAttribute(labelElement, "value", value);
      }
    }
  }
}
