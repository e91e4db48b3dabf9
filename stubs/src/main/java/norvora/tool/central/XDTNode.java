/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central;

import norvora.tool.central.exceptions.JobException;

/**
 * What jobs and patterns share: the requirement name and the error title of a node, and the
 * host's check of the node.
 */
public abstract class XDTNode {

  private String requirements;

  private String errorTitle = "";

  public void setRequirements(String requirements) {
    this.requirements = requirements;
  }

  public void setErrorTitle(String errorTitle) {
    this.errorTitle = errorTitle;
  }

  /**
   * Fails when the node's requirement name was never set.
   */
  protected void checkRequirements(Object node) throws JobException {
    if (requirements == null) {
      throw new JobException(errorTitle + "no requirement is set for "
          + node.getClass().getName());
    }
  }
}
