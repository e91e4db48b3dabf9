package norvora.xdt.evidencegen.evidence;

import norvora.tool.central.exceptions.JobException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

/**
 * Class which handles the contents of the field values from the 
 * ClientEvidence.properties file. 
 *
 */
public class StaticProps {

  /** TreeMap from each property key to a map holding its "value" and "help"
   * entries
   */
  private TreeMap staticTreeMap;

  /** Default constructor for the StaticProps class
   */
  public StaticProps() {
    // A TreeMap keeps the property keys in sorted order when iterated.
    this.staticTreeMap = new TreeMap();
  }

  /** Returns the TreeMap for this particular StaticProps object.
   * 
   * @return TreeMap for this particular StaticProps object.
   */
  public TreeMap getTreeMap() {
    return this.staticTreeMap;
  }

  /** Handles the reading, parsing and storing of values defined in the 
   * properties file. Keys ending in .Help are stored under "help" for the key
   * without that suffix; all other keys are stored under "value". Lines
   * starting with # are ignored.
   *
   * 
   * @param file ClientEvidence.properties file
   * @throws JobException throw JobException if an exception is thrown
   */
  public void loadFile(File file) throws JobException {

    String fileLine = null;
    String key = null;
    String value = null;
    Map valueDetailsMap = null;

    try (BufferedReader br = new BufferedReader(new FileReader(file))) {

      while ((fileLine = br.readLine()) != null) {

        // A line needs an equals sign after its first character. Empty lines fail this test first,
        // so substring(0, 1) never runs on them.
        if ((fileLine.lastIndexOf("=") > 0)
          && (!fileLine.substring(0, 1).equalsIgnoreCase("#"))) {

          // The key ends at the first equals sign and is not trimmed. For example, a=b=c gives key
          // a and value b=c.
          key = fileLine.substring(0, fileLine.indexOf("="));
          value = subPropMappings(fileLine.substring(fileLine.indexOf("=") + 1));

          // get the last element of the key
          if (key.substring(key.lastIndexOf(".") + 1)
            .equalsIgnoreCase("Help")) {

            // The Help suffix is matched ignoring case. For example, Person.Name.Help=Use <name>
            // stores the help text Use &lt;name&gt; under Person.Name.
            key = key.substring(0, key.lastIndexOf("."));

            // if already holding concept
            if (staticTreeMap.containsKey(key)) {
              valueDetailsMap = (Map) staticTreeMap.get(key);
            } else {
              valueDetailsMap = new HashMap();
            }

            // A later line with the same key and entry overwrites the earlier one.
            valueDetailsMap.put("help", value);
            staticTreeMap.put(key, valueDetailsMap);

          } else {

            // if already holding value
            if (staticTreeMap.containsKey(key)) {
              valueDetailsMap = (Map) staticTreeMap.get(key);
            } else {
              valueDetailsMap = new HashMap();
            }

            valueDetailsMap.put("value", value);
            staticTreeMap.put(key, valueDetailsMap);

          }
        }
      }
    } catch (IOException e) {
      throw new JobException(e);
    } catch (Exception e) {
      // Any other failure during parsing is wrapped in a JobException the same way.
      throw new JobException(e);
    }
  }

  /**
   * Method which handles substitutions of the value for the following 
   * characters &amp;, ", &lt; and  &gt;, so the value can be placed within
   * an XML file.
   * 
   * @param value Value to be checked and mapped
   * @return Mapped value
   */
  private String subPropMappings(String value) {

    if (null != value) {
      // The ampersand must be replaced first, or the ampersands added for the other entities would
      // be escaped again. An input of &lt; becomes &amp;lt;.
      value = StringUtils.replace(value, "&", "&amp;");
      value = StringUtils.replace(value, "\"", "&quot;");
      value = StringUtils.replace(value, "<", "&lt;");
      value = StringUtils.replace(value, ">", "&gt;");
    }

    return value;
  }

}
