/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central;

import java.io.File;

/**
 * The document a job is digested from.
 */
public class XDTDocument {

  private final File file;

  XDTDocument(File file) {
    this.file = file;
  }

  public File getFileElement() {
    return file;
  }
}
