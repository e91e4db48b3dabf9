/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central;

import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * Digests one document at a time with a commons-digester xmlrules rule set. The rule set creates
 * the job at the root element; the job gets the host's arguments and the document, and its end
 * data becomes the first output entry.
 */
public class DigesterAPI {

  private static final DigesterAPI instance = new DigesterAPI();

  private ClassLoader resources;

  private String ruleSetName;

  private String dataFileName;

  private Map argElements = new HashMap();

  private XDTJob job;

  private List outPutData;

  public static DigesterAPI getInstance() {
    return instance;
  }

  public void setResources(ClassLoader resources, String ruleSetName) {
    this.resources = resources;
    this.ruleSetName = ruleSetName;
  }

  public void setData(String dataFileName) {
    this.dataFileName = dataFileName;
  }

  void setArgElements(Map argElements) {
    this.argElements = argElements;
  }

  XDTJob getJob() {
    return job;
  }

  public void runDigester() throws JobException {
    File document = new File(dataFileName);
    URL ruleSet = resources.getResource(ruleSetName);
    if (ruleSet == null) {
      throw new JobException("The rule set " + ruleSetName + " was not found");
    }
    try {
      Digester digester = DigesterLoader.createDigester(ruleSet);
      digester.setClassLoader(resources);
      job = (XDTJob) digester.parse(document);
    } catch (IOException | SAXException e) {
      throw new JobException(document + ": " + e.getMessage());
    }
    job.setHostData(argElements, document);
    job.endOfDocument();
    outPutData = new ArrayList();
    outPutData.add(job.getEndData());
  }

  public List getOutPutData() {
    return outPutData;
  }
}
