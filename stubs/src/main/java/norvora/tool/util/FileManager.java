/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.util;

import java.io.File;

public class FileManager {

  /**
   * The paths of the files directly in dir whose extension is the one given, or null when dir is
   * no folder.
   */
  public static String[] getFilesInDir(String dir, String extension) {
    File[] files = new File(dir).listFiles(
        file -> file.isFile() && file.getName().endsWith("." + extension));
    if (files == null) {
      return null;
    }
    String[] paths = new String[files.length];
    for (int i = 0; i < files.length; i++) {
      paths[i] = files[i].getPath();
    }
    return paths;
  }
}
