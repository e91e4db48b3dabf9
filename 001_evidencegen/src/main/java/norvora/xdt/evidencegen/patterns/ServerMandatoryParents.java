package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * MandatoryParents node. parentList stays null until the first addParent call, so templates using
 * getParents must allow for null.
 */
public class ServerMandatoryParents extends XDTPattern{
  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node MandatoryParents: "; //$NON-NLS-1$

  // class level list to hold MandatoryParents nodes
  public List parentList;

  public ServerMandatoryParents() throws JobException {
    setRequirements("SERVERMANDATORYPARENTS"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // add parent to the list
  public void addParent(ServerParent value) throws JobException {
    // Still open for some Child XMl
    if (this.parentList == null) {
      // Created before the check, so a parent that fails its check throws and leaves an empty list
      // rather than null. The failing parent is never added.
      this.parentList = new ArrayList();
    }
    // call checkRequirements before
    // the value is add to list
    value.checkRequirements();
    this.parentList.add(value);
  }

  // get the list to loop around in templates
  public List getParents() {
    return this.parentList;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
