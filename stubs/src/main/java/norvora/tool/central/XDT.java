/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: the start
 * of a job, and no more.
 */
package norvora.tool.central;

import norvora.tool.central.exceptions.JobException;
import norvora.tool.util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XDT &lt;ruleSet&gt; &lt;input file or folder&gt;... [name=value]...
 *
 * Digests each input document with the rule set, then calls endOfJob on the last job with the
 * end data of every document.
 */
public class XDT {

  public static void main(String[] args) {
    try {
      run(args);
    } catch (JobException e) {
      System.out.println(e.getMessage());
      System.exit(1);
    }
  }

  public static void run(String[] args) throws JobException {
    if (args.length == 0) {
      throw new JobException(
          "Usage: XDT <ruleSet> <input file or folder>... [name=value]...");
    }
    String ruleSet = args[0];
    Map argElements = new HashMap();
    List<String> documents = new ArrayList<String>();
    for (int i = 1; i < args.length; i++) {
      int equals = args[i].indexOf('=');
      if (equals > 0) {
        argElements.put(args[i].substring(0, equals), args[i].substring(equals + 1));
      } else if (new File(args[i]).isDirectory()) {
        String[] files = FileManager.getFilesInDir(args[i], "xml");
        Arrays.sort(files);
        documents.addAll(Arrays.asList(files));
      } else {
        documents.add(args[i]);
      }
    }
    if (documents.isEmpty()) {
      throw new JobException("No input document was given for the rule set " + ruleSet);
    }

    DigesterAPI digester = DigesterAPI.getInstance();
    digester.setResources(XDT.class.getClassLoader(), ruleSet);
    digester.setArgElements(argElements);
    List endData = new ArrayList();
    for (String document : documents) {
      digester.setData(document);
      digester.runDigester();
      endData.add(digester.getOutPutData().get(0));
      System.out.println("Digested " + document);
    }
    digester.getJob().endOfJob(endData);
    System.out.println(ruleSet + ": " + documents.size() + " document(s) done");
  }
}
