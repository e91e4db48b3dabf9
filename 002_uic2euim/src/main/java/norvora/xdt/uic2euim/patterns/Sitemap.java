/*
 * Collects a Sitemap element's IntegratedCase and ProductDelivery entries in two lists, each left
 * null until its first add. Each entry's checkRequirements runs before the entry is appended, so
 * one that throws JobException is never stored.
 */
package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

public class Sitemap extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Sitemap: ";
  
  // elements
  
  public List
    integratedCaseList,
    productDeliveryList
    ;
  
  // the constructor
  public Sitemap() {
    setRequirements("Sitemap");
    setErrorTitle(errorTitle);
  }
  
  /**
   * Returns null, not an empty list, when no IntegratedCase has been added, so callers iterating
   * it need a null check.
   */
  public List getIntegratedCaseList() {
    return integratedCaseList;
  }
  
  
  public void addIntegratedCase(IntegratedCase ic) throws JobException {
    if (integratedCaseList == null) {
      integratedCaseList = new ArrayList();
    }
    ic.checkRequirements();
    integratedCaseList.add(ic);
  }
  
  public List getProductDeliveryList() {
    return productDeliveryList;
  }
  
  
  /**
   * The steps run in the same order as addIntegratedCase, so a rejected first entry still leaves
   * an empty list behind.
   */
  public void addProductDelivery(ProductDelivery pd) throws JobException {
    if (productDeliveryList == null) {
      productDeliveryList = new ArrayList();
    }
    pd.checkRequirements();
    productDeliveryList.add(pd);
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    super.checkRequirements(this);
  }
}
