/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central;

import norvora.tool.central.exceptions.JobException;

/**
 * A bean that the Digester fills from one element of a document.
 */
public abstract class XDTPattern extends XDTNode {

  protected abstract void checkRequirements() throws JobException;
}
