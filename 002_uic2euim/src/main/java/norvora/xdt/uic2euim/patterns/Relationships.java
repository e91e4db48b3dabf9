/*
 * Holds a Relationships element's Child and Associated entries in two lists, each created only on
 * its first add. Each add method runs the entry's own checkRequirements before appending it, so an
 * entry that throws JobException is never stored.
 */
package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

public class Relationships extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Relationships: ";
  
  // elements
  
  public List
    childList,
    associatedList
    ;
  
  // the constructor
  public Relationships() {
    setRequirements("Relationships");
    setErrorTitle(errorTitle);
  }
  
  public List getChildList() {
    return childList;
  }
  
  /**
   * The list is created before validation, so a rejected first child leaves an empty list instead
   * of null.
   */
  public void addChild(Child c) throws JobException {
    if (childList == null) {
      childList = new ArrayList();
    }
    c.checkRequirements();
    childList.add(c);
  }
  
  public List getAssociatedList() {
    return associatedList;
  }
  
  public void addAssociated(Associated a) throws JobException {
    if (associatedList == null) {
      associatedList = new ArrayList();
    }
    a.checkRequirements();
    associatedList.add(a);
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    super.checkRequirements(this);
  }
}
