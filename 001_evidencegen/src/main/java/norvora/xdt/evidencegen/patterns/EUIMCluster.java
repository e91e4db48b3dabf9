/*
 * Holds the attributes of an EUIMCluster element and one ordered list of its field children. The
 * list mixes plain, skip, link and evidence-header fields in the order they are added. Each add
 * method creates the list on first use, runs the child's requirement check and appends it, so a
 * cluster with no children has a null list. EvidenceEntity.createServiceLayer walks this list,
 * passes over skip, link and header entries, and treats the rest as EUIMField.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This is the cluster class that gets populated by the EUIMCluster xml element.
 * 
 *
 */
public class EUIMCluster extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMCluster: ";

  public String numCols;
  public String label;
  public String description;
  public String help;
  /**
   * create, modify and view default to Yes, unlike the text attributes, which stay null until they
   * are set.
   */
  public String create = "Yes";
  public String modify = "Yes";
  public String view = "Yes";
  /**
   * Typed as XDTPattern so that all four child kinds can share one list; getEUIMFieldList hands it
   * out as a raw List.
   */
  public List<XDTPattern> eUIMFieldList;

  public EUIMCluster() {

    super();
    setRequirements("EUIMCluster");
    setErrorTitle(errorTitle);
  }

  public String getNumCols() {

    return this.numCols;
  }

  public String getHelp() {

    return this.help;
  }

  public void setHelp(String help) {

    this.help = help;
  }

  public void setNumCols(String numCols) throws JobException {

    this.numCols = numCols;
  }

  /**
   * Assigns the label just as setLabel does, but without the JobException clause, so callers need
   * not handle that exception.
   */
  public void changeLabel(String label) {

    this.label = label;
  }

  public String getLabel() {

    return this.label;
  }

  public void setLabel(String label) throws JobException {

    this.label = label;
  }

  public String getDescription() {

    return this.description;
  }

  public void setDescription(String description) throws JobException {

    this.description = description;
  }

  public void setCreate(String create) throws JobException {

    this.create = create;
  }

  public String getCreate() {

    return this.create;
  }

  public void setModify(String modify) throws JobException {

    this.modify = modify;
  }

  public String getModify() {

    return this.modify;
  }

  public void setView(String view) throws JobException {

    this.view = view;
  }

  public String getView() {

    return this.view;
  }

  public List getEUIMFieldList() {

    return this.eUIMFieldList;
  }

  public void addSkipField(EUIMSkipField eUIMSkipField)
    throws JobException {

    if (this.eUIMFieldList == null) {
      eUIMFieldList = new ArrayList();
    }
    eUIMSkipField.checkRequirements();
    this.eUIMFieldList.add(eUIMSkipField);
  }

  public void addEvidenceHeader(EUIMEvidenceHeader eUIMEvidenceHeader)
    throws JobException {

    if (this.eUIMFieldList == null) {
      eUIMFieldList = new ArrayList();
    }
    eUIMEvidenceHeader.checkRequirements();
    this.eUIMFieldList.add(eUIMEvidenceHeader);
  }

  /**
   * Entries added here are not of the three types that EvidenceEntity passes over, so it casts
   * them to EUIMField and reads their case participants.
   */
  public void addField(EUIMField eUIMField) throws JobException {

    if (this.eUIMFieldList == null) {
      this.eUIMFieldList = new ArrayList();
    }
    eUIMField.checkRequirements();
    this.eUIMFieldList.add(eUIMField);
  }

  public void addLinkField(EUIMLinkField eUIMField)
    throws JobException {

    if (this.eUIMFieldList == null) {
      this.eUIMFieldList = new ArrayList();
    }
    eUIMField.checkRequirements();
    this.eUIMFieldList.add(eUIMField);
  }

  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

}
