/*
 * Holds the attributes of an EUIMEntity element together with its sitemap and user-interface
 * children. Both add methods create their list on first use, check the child and then append it,
 * so each list is null until a child is added. EvidenceEntity reads the display name and short
 * name from here. It takes only the first user interface to reach the clusters, so an entity needs
 * at least one before createServiceLayer runs.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the entity class that gets populated by the EUIMEntity xml element.
 * 
 *
 */
public class EUIMEntity extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMEntity: ";

  public String displayName;
  public String label;
  public String name;
  public String shortName;
  /**
   * modify alone defaults to Yes; the text attributes stay null until they are set.
   */
  public String modify = "Yes";
  public List eUIMSitemapList;
  public List euimUserInterfaceList;

  public EUIMEntity() {

    super();
    setRequirements("EUIMEntity");
    setErrorTitle(errorTitle);
  }

  public String getDisplayName() {

    return this.displayName;
  }

  public void setDisplayName(String displayName) throws JobException {

    this.displayName = displayName;
  }

  /**
   * Makes the same assignment as setLabel, but without the JobException clause.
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

  public String getName() {

    return this.name;
  }

  public void setName(String name) throws JobException {

    this.name = name;
  }

  public String getShortName() {

    return this.shortName;
  }

  public void setShortName(String shortName) throws JobException {

    this.shortName = shortName;
  }

  public String getModify() {

    return this.modify;
  }

  public void setModify(String modify) throws JobException {

    this.modify = modify;
  }

  public List getEUIMSitemap() {

    return this.eUIMSitemapList;
  }

  public void addSitemap(EUIMSitemap eUIMSitemap) throws JobException {

    if (this.eUIMSitemapList == null) {
      eUIMSitemapList = new ArrayList();
    }
    eUIMSitemap.checkRequirements();
    this.eUIMSitemapList.add(eUIMSitemap);
  }

  public void addEUIMUserInterface(EUIMUserInterface euimui)
    throws JobException {

    if (this.euimUserInterfaceList == null) {
      euimUserInterfaceList = new ArrayList();
    }
    euimui.checkRequirements();
    this.euimUserInterfaceList.add(euimui);
  }

  public List getEUIMUserInterfaceList() {

    return this.euimUserInterfaceList;
  }

  /**
   * Public, unlike the protected checkRequirements of EUIMCluster and EUIMCaseParticipant.
   */
  public void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

}
