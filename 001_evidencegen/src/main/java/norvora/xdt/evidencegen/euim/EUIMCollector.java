package norvora.xdt.evidencegen.euim;

import norvora.tool.central.DigesterAPI;
import norvora.tool.central.XDTJob;
import norvora.tool.central.exceptions.JobException;
import norvora.tool.util.FileManager;
import norvora.xdt.evidencegen.patterns.EUIMEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class acts as the negotiator of the EUIM files in combination with
 * its paired properties files. It uses a Digester tool to digest Java Bean(s)
 * from EUIM files it finds in an input directory. It does the work of
 * searching, separating and pairing the EUIM files with their paired
 * properties file. It is not responsible for validating the existence or
 * non-existence of the properties file paired with an EUIM.
 */
public class EUIMCollector {

  //__________________________________________________________________________
  /**
   * This constructor instantiates the <code>EUIMCollector</code> object.
   *
   * @param xdtJob
   *          job reference from the current job utilizing this class.
   */
  public EUIMCollector(XDTJob xdtJob) {
    
    // The job is kept so that digestFoundEUIMs can hand its resource manager to the Digester.
    this.xdtJob = xdtJob;
    // There is one container per collector, and getEUIMDataContainer always returns this same
    // instance.
    euimDataContainer = new EUIMDataContainer();
  }

  //__________________________________________________________________________
  /**
   * Referencing the parent job using this class is important to be able to
   * utilize the Jobs Resource Manager functionalities on it, which will help
   * warrant that the Digester in this class references the right DTD. 
   */
  private XDTJob xdtJob;

  //__________________________________________________________________________
  /**
   * Collects the EUIM files and the properties files found in the input
   * directory and pairs each EUIM file with its properties file.
   */
  public void collectEUIMS(String euimInputDir) throws JobException {

    //get the names of all the properties and all the euims files
    //__________________________________________________________________
    String[] euimFiles; //collection of euim files with 'euim' extension
    try {
      // Only files with the "euim" extension are listed. Any failure of the listing is wrapped in
      // a JobException.
      euimFiles = FileManager.getFilesInDir(euimInputDir, "euim");

    } catch (Exception e) {
      throw new JobException(e);
    }

    //__________________________________________________________________
    //ensure the list is created
    if (euimFiles == null) {
      // A null listing counts as no EUIMs, so the loop below and the later digest do nothing.
      euimFiles = new String[0];
    }

    //__________________________________________________________________
    //Get the collection of euim properties files with 'properties'
    //extension    
    String[] euimPropFiles;

    try {
      // A null result is not replaced here. organizeFiles accepts a null array and then maps every
      // EUIM to null.
      euimPropFiles = FileManager.getFilesInDir(euimInputDir, "properties");
    } catch (Exception e) {
      throw new JobException(e);
    }

    //__________________________________________________________________
    //pair each EUIM with its properties file
    for (int i = 0; i < euimFiles.length; i++) {
      // The EUIM path is the map key, so the same path listed twice ends up as one entry.
      organizeFiles(euimFiles[i], euimPropFiles);
    }
  }

  //__________________________________________________________________________
  // a Map that matches EUIMs to there associated properties files (if they have one)
  private Map euimPropMap = new HashMap();

  //__________________________________________________________________________
  /**
   * This method pairs an EUIM file with its properties file. The EUIM is
   * mapped to null when no matching properties file exists.
   * @param sEUIM
   *          full path and file name of the euim file-name
   * @param euimPropFiles
   *          full path and file name of the properties file-names as string
   *          array
   */
  private void organizeFiles(String sEUIM, String[] euimPropFiles) {

    //the properties file name is the euim file name with the
    //'properties' extension
    String beanNamePathProp = sEUIM.substring(0,
        sEUIM.lastIndexOf("euim"))
        + "properties";
    /**
     * Search the Utility set for the properties of this file
     */
    if (euimPropFiles != null) {
      // For "/a/Person.euim" the expected name is "/a/Person.properties". The comparison ignores
      // case, so "/a/PERSON.PROPERTIES" pairs too.
      for (int k = 0; k < euimPropFiles.length; k++) {
        if (euimPropFiles[k].equalsIgnoreCase(beanNamePathProp)) {
          // The first matching properties file wins.
          euimPropMap.put(sEUIM, beanNamePathProp);
          return;
        }
      }
    }
    // An EUIM with no matching properties file is still kept as a key, so it is still digested.
    euimPropMap.put(sEUIM, null);

  }

  //__________________________________________________________________________
  /**
   * This Method digests each collected EUIM file into an EUIMEntity object
   * and adds it to the store of EUIMEntities.
   */
  public void digestFoundEUIMs(String euimRuleSet) throws JobException {

    //__________________________________________________________________
    DigesterAPI euimDigester = DigesterAPI.getInstance();
    // The rule set is loaded through the job's resource manager once, before any EUIM is digested.
    euimDigester.setResources(xdtJob.getResourceManager(), euimRuleSet);

    Set euimPropMapKeySet = euimPropMap.keySet();
    // HashMap keys come in no fixed order, so the EUIMs are digested in no fixed order. Only the
    // keys are used here; the paired properties paths are not read.
    Iterator i = euimPropMapKeySet.iterator();
    //Iterate through the set
    while (i.hasNext()) {
      //get the euim file name
      String euimFileName = (String) i.next();

      euimDigester.setData(euimFileName);
      // The same Digester instance is reused for each file, with only its data being swapped.
      euimDigester.runDigester();
      //the first output entry is a list holding the digested EUIM entity
      List dataObjects = (List) euimDigester.getOutPutData().get(0);

      //only one object expected
      EUIMEntity eUIMEntity = (EUIMEntity) dataObjects.get(0);
      // The container keys on getName, so a later EUIM with the same name replaces an earlier one.
      euimDataContainer.addEuimEntity(eUIMEntity);

    }
  }

  //__________________________________________________________________________
  /**
   * This method return the specifically created EUIMDataContainer object to
   * the current job.
   */
  public EUIMDataContainer getEUIMDataContainer() {

    //__________________________________________________________________
    return euimDataContainer;
  }

  //__________________________________________________________________________
  /**
   * This member is a data container that is a self implemented collection
   * class for the storage of EUIMEntity Objects.
   */
  private EUIMDataContainer euimDataContainer;
}
