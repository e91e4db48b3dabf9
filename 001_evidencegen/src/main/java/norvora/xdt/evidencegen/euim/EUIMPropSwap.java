package norvora.xdt.evidencegen.euim;

import norvora.tool.central.exceptions.JobException;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMEvidenceHeader;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMLinkField;
import norvora.xdt.evidencegen.patterns.EUIMSkipField;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * This class replaces the cluster and field labels of an EUIM entity with
 * the values found in its properties file, and sets their help texts.
 */
public class EUIMPropSwap {

  //__________________________________________________________________________
  /**
   * The euim property file this is the file name with the file-path to the
   * file containing a formated properties value structure that is consistent
   * with the notation of a key value 'cross reference list'.
   */
  private String propertyFile;

  //__________________________________________________________________________
  /**
   * This constructor instantiates the <code>EUIMPropSwap</code> object.
   *
   * @param euimEntity
   *          the current euim entity that was provided to the factory
   */
  protected EUIMPropSwap(EUIMEntity euimEntity) {

    // implementProps changes this entity in place.
    this.euimEntity = euimEntity;
  }

  //__________________________________________________________________________
  /**
   * The EUIM entity that previously have been processed to match its
   * properties file.
   */
  private EUIMEntity euimEntity;
  private String euimFile;

  //__________________________________________________________________________
  /**
   * Sets the properties file to read the label values from.
   *
   * @param property_file_name
   *          the properties file name
   */
  protected void setProperties(String property_file_name) {

    // A null name is allowed. No file is then read, so any labelled cluster or field makes
    // implementProps throw.
    propertyFile = property_file_name;
  }

  //__________________________________________________________________________
  /**
   * Sets the EUIM file name used in error messages.
   *
   * @param euim_Filename
   *          the EUIM file name
   */
  public void setEUIMFile(String euim_Filename) {

    euimFile = euim_Filename;
  }

  //__________________________________________________________________________
  /**
   * The properties read from the properties file.
   */
  private Properties properties = new Properties();

  //__________________________________________________________________________
  /**
   * Loads the properties file and swaps the property values into the labels
   * and help texts of the clusters and fields of the euim entity.
   *
   * @throws JobException
   */
  protected void implementProps() throws JobException {

    // Every failure while reading, I/O or otherwise, surfaces as a JobException.
    try {
      //Load Properties
      if (propertyFile != null) {
        //__________________________________________________________________
        // open a properties file
        try (BufferedReader in = new BufferedReader(new FileReader(propertyFile))) {
          String line;
          // lastIndexOf("=") > 0 is tested first, so empty lines and lines starting with "=" are
          // skipped before substring(0, 1) is reached. That call would throw on an empty line. Lines
          // starting with "#" are skipped as well.
          while ((line = in.readLine()) != null) {
            //Only line that do not have the '#' in front of them are allowed
            if ((line.lastIndexOf("=") > 0)
                && (!line.substring(0, 1).equalsIgnoreCase("#"))) {

              // The key runs up to the first "=" and the value is everything after it. "a=b=c" gives
              // key "a" and value "b=c". Neither part is trimmed, so "a = b" gives key "a " and
              // value " b".
              String propKey = line.substring(0, line.indexOf("="));

              // Values are stored already XML-escaped, so labels and help texts receive the escaped
              // text.
              String propValue = subPropMappings(line.substring(line.indexOf("=") + 1));
              //set up the new property pair
              properties.setProperty(propKey, propValue);
            }
          }
        }
      }
      //__________________________________________________________________
    } catch (IOException e) {

      throw new JobException(e);

    } catch (Exception e) {

      throw new JobException(e);
    }

    //__________________________________________________________________________
    //now start looping the clusters of the first user interface
    EUIMUserInterface objUserInterface = (EUIMUserInterface) euimEntity.getEUIMUserInterfaceList().get(0);
    // Only the clusters of the first user interface are processed. A missing first entry makes
    // get(0) throw.
    List objClusterBulkList = objUserInterface.getEUIMClusterList();

    for (int k = 0; k < objClusterBulkList.size(); k++) {
      //Update Cluster
      EUIMCluster objCluster = (EUIMCluster) objClusterBulkList.get(k);
      // A cluster without a label keeps its label as it is, but its fields are still processed
      // below.
      if (objCluster.getLabel() != null) {

        String strLabelDescription = objCluster.getLabel() + ".Help";
        // A label with no property is fatal. The ".Help" entry is optional and is only looked up
        // when the label was found.
        if (properties.getProperty(objCluster.getLabel()) != null) {

          //there can only ever really be one label to one cluster
          objCluster.changeLabel(properties.getProperty(objCluster.getLabel()));
          
          if (properties.getProperty(strLabelDescription) != null) {
            //there can only ever really be one description to one cluster
            objCluster.setHelp(properties.getProperty(strLabelDescription));
          }

        } else {
          throw new JobException("EUIM " + euimFile
              + ": The Cluster with Label " + objCluster.getLabel()
              + " did not have a corresponding properties value");
        }
      }
      
      //Update EUIM-Fields
      List objFieldList = objCluster.getEUIMFieldList();
      // A cluster may have a null field list.
      if ( objFieldList != null ) {
        // now loop the Fields of this cluster
        for (int o = 0; o < objFieldList.size(); o++) {
          //this instance can be on of several Field type
          if (!(objFieldList.get(o) instanceof EUIMSkipField) &&
              !(objFieldList.get(o) instanceof EUIMLinkField) &&
              !(objFieldList.get(o) instanceof EUIMEvidenceHeader)) {
             
            // Skip, link and evidence-header fields are excluded above. Every other element is
            // cast to EUIMField.
            EUIMField objField = (EUIMField)objFieldList.get(o);
            if (objField.getLabel() != null) {            
              String strLabelDescription = objField.getLabel() + ".Help";
              
              if (properties.getProperty(objField.getLabel()) != null) {
              //there can only ever really be one label to one field
                objField.changeLabel(properties.getProperty(objField.getLabel()));

                if (properties.getProperty(strLabelDescription) != null) {
                  //there can only ever really be one description to one field
                  objField.setHelp(properties.getProperty(strLabelDescription));
                }

              } else {
                throw new JobException("EUIM " + euimFile
                + ": The Field with Label " + objField.getLabel()
                + " did not have a corresponding properties value.");
              }
            }
            //__________________________________________________________________________
          }
        }
      }     
    }
  }
  
  //_______________________________________________________________________
  /**
   * This method substitutes XML reserved characters by reference to there
   * associated ASCII Character representation. As an example this method
   * substitutes 'greater than' to '&gt;' the string character/s
   *
   * @param text
   *          The corresponding text element to be translated
   */
  private String subPropMappings(String text) {

    String myText = text;

    if (myText != null) {

      // Note that the order of the replacements is CRITICAL here!!!!!
      myText = StringUtils.replace(myText, "&", "&amp;"); // Note this is here and not elsewhere otherwise &0xyz; is an issue
      // "&" is replaced first, so the "&" in the entities added below is not escaped again. "<"
      // becomes "&lt;", not "&amp;lt;". An "&amp;" already in the file becomes "&amp;amp;".
      // Apostrophes are left as they are.
      myText = StringUtils.replace(myText, "\"", "&quot;");
      myText = StringUtils.replace(myText, "<", "&lt;");
      myText = StringUtils.replace(myText, ">", "&gt;");
    }
    return myText;
  }

  //__________________________________________________________________________
}
