/*
 * Holds the attributes of an EUIMCaseParticipant element together with its nested
 * create-case-participant and search-type children. Each add method creates its list on first use,
 * runs the child's requirement check and then appends it, so both lists stay null until a child
 * arrives. EvidenceEntity.createServiceLayer reads the first case participant of a field and
 * copies its name, create and modify values. It copies either list only when that list is not
 * null.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the caseParticipant class that gets populated by the EUIMCaseParticipant 
 * xml element.
 * 
 *
 */
public class EUIMCaseParticipant extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMCaseParticipant: ";

  public String name;
  public String create;
  public String modify;
  public String nsStruct;
  public String readOnly;
  public String fullCreateParticipant;
  /**
   * This is the only attribute with a default, so an element that omits it reports No, while the
   * other text attributes stay null.
   */
  public String singleNameField = "No";

  public List eUIMCreateCaseParticipantList;
  public List eUIMSearchTypeList;

  public EUIMCaseParticipant() {

    super();
    setRequirements("EUIMCaseParticipant");
    setErrorTitle(errorTitle);
  }

  public String getName() {

    return this.name;
  }

  public void setName(String name) throws JobException {

    this.name = name;
  }

  /**
   * createServiceLayer compares this value with Yes ignoring case, so yes and YES both count; the
   * value must be non-null by the time that runs.
   */
  public String getCreate() {

    return this.create;
  }

  public void setCreate(String create) throws JobException {

    this.create = create;
  }

  public String getModify() {

    return this.modify;
  }

  public void setModify(String modify) throws JobException {

    this.modify = modify;
  }

  public String getNsStruct() {

    return this.nsStruct;
  }

  public void setNsStruct(String nsStruct) throws JobException {

    this.nsStruct = nsStruct;
  }

  public String getReadOnly() {

    return this.readOnly;
  }

  public void setReadOnly(String readOnly) throws JobException {

    this.readOnly = readOnly;
  }

  public List getEUIMCreateCaseParticipantList() {

    return this.eUIMCreateCaseParticipantList;
  }

  public void addCreateCaseParticipant(
    EUIMCreateCaseParticipant eUIMCreateCaseParticipant)
    throws JobException {

    // Lazy creation means the getter returns null rather than an empty list while no child has
    // been added, and callers test for null.
    if (this.eUIMCreateCaseParticipantList == null) {
      eUIMCreateCaseParticipantList = new ArrayList();
    }
    // The check runs before the append, so if it throws JobException the child is never stored.
    eUIMCreateCaseParticipant.checkRequirements();
    eUIMCreateCaseParticipantList.add(eUIMCreateCaseParticipant);
  }

  public List getEUIMSearchTypeList() {

    return this.eUIMSearchTypeList;
  }

  public void addSearchType(EUIMSearchType eUIMSearchType)
    throws JobException {

    if (this.eUIMSearchTypeList == null) {
      this.eUIMSearchTypeList = new ArrayList();
    }
    eUIMSearchType.checkRequirements();
    this.eUIMSearchTypeList.add(eUIMSearchType);
  }

  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

  public void
    setFullCreateParticipant(String fullCreateParticipant)
      throws JobException {

    this.fullCreateParticipant = fullCreateParticipant;
  }

  public String getFullCreateParticipant() {

    return this.fullCreateParticipant;
  }

  public void setSingleNameField(String singleNameField)
    throws JobException {

    this.singleNameField = singleNameField;
  }

  public String getSingleNameField() {

    return this.singleNameField;
  }

}
