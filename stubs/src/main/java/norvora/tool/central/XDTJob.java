/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central;

import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The root bean of a rule set. The host hands it its arguments and its document, calls
 * endOfDocument after each document and endOfJob once all documents are digested.
 */
public abstract class XDTJob extends XDTNode {

  private Map argElements;

  private XDTDocument referenceObject;

  void setHostData(Map argElements, File document) {
    this.argElements = argElements;
    this.referenceObject = new XDTDocument(document);
  }

  public Map getArgElements() {
    return argElements;
  }

  public ClassLoader getResourceManager() {
    return getClass().getClassLoader();
  }

  public XDTDocument getReferenceObject() {
    return referenceObject;
  }

  public abstract void endOfDocument() throws JobException;

  public Object getEndData() {
    return null;
  }

  public void endOfJob(List endData) throws JobException {
  }
}
