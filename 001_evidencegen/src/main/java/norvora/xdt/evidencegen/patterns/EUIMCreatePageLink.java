/*
 * Holds a page title and an ordered list of EUIMPageParameter children for an EUIMCreatePageLink
 * element; each parameter is checked before it is appended.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the createPageLink class that gets populated by the EUIMCreatePageLink
 * xml element.
 * 
 *
 */
public class EUIMCreatePageLink extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMCreatePageLink: ";

  /**
   * Starts as empty text rather than null, so getPageTitle returns null only if setPageTitle is
   * passed null.
   */
  public String pageTitle = "";
  /**
   * The list is created eagerly, so getPageParameterList returns an empty list rather than null
   * when no parameter has been added.
   */
  public List eUIMPageParameterList = new ArrayList();

  public EUIMCreatePageLink() {

    super();
    setRequirements("EUIMCreatePageLink");
    setErrorTitle(errorTitle);
  }

  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

  public void setPageTitle(String string) throws JobException {

    this.pageTitle = string;
  }

  public String getPageTitle() {

    return this.pageTitle;
  }

  public void addEUIMPageParameter(EUIMPageParameter eUIMPageParameter)
    throws JobException {

    if (this.eUIMPageParameterList == null) {
      eUIMPageParameterList = new ArrayList();
    }
    eUIMPageParameter.checkRequirements();
    this.eUIMPageParameterList.add(eUIMPageParameter);
  }

  public List getPageParameterList() {

    return this.eUIMPageParameterList;
  }

}
