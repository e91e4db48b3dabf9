package norvora.xdt.evidencegen;

import norvora.tool.central.XDTJob;
import norvora.tool.central.exceptions.JobException;
import norvora.xdt.evidencegen.euim.EUIMCollector;
import norvora.xdt.evidencegen.euim.EUIMDataContainer;
import norvora.xdt.evidencegen.evidence.ConversionManager;
import norvora.xdt.evidencegen.patterns.ServerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This sub-class manages the EvidenceGeneration job. It provides an interface
 * for the SERVEREVIDENCE.xml Digester that identifies the EvidenceGeneration
 * node. The actual work of the job on the other hand is processed within the
 * endOfJob() method, from here a general conversion process can be processed
 * to complete the full process of taking the EUIM files and the server-side
 * entity information and converting this into one whole evidence-entities.xml
 * document.
 */
public class EvidenceGeneration extends XDTJob {

  //__________________________________________________________________________
  /**
  * In this case this list is filled with just one entity because
  * this is the root node, but on other xml documents with hierarchical 
  * structures this might not be the case. Therefore in the Digester 
  * rules a list is used either way.
  */
  public List serverEntityList = new ArrayList();
  /**
   * This is filled in endOfJob from getArgElements and is read only there.
   */
  private Map argElements;
  
  //__________________________________________________________________________
  /**
   * A constant member of the class that contains the name of the rule set
   * the Digester uses to digest the EUIM files.
   */
  private final static String euimRuleSet = "EUIMTOEVIDENCE.xml";

  //__________________________________________________________________________
  /**
   * This constructor constructs an instance of <code>EvidenceGeneration</code>.
   */
  public EvidenceGeneration() {

    // There is no requirement string here, so endOfDocument checks only the digested server
    // entity.
    setRequirements("");
    setErrorTitle("SERVEREVIDENCE.xml: element EvidenceGeneration: ");

  }

  //__________________________________________________________________________
  /**
   * This method sets the serverEntity member to the digested server entity.
   *
   */
  public void addServerEntity(ServerEntity serverEntity) {

    // Each call replaces the previous entity, so only the last ServerEntity digested is kept.
    // serverEntityList is not touched here.
    this.serverEntity = serverEntity;

  }

  //__________________________________________________________________________
  /**
   * This method warrants that all required child data node instances have
   * been digested.
   */
  public void endOfDocument() throws JobException {

    // This needs addServerEntity to have run at least once. If it has not, serverEntity is null
    // here.
    serverEntity.checkRequirements();
  }

//__________________________________________________________________________
  
  public Object getEndData() {
    
    // This returns the single entity, not serverEntityList.
    return serverEntity;
  }
  
  //__________________________________________________________________________
  public ServerEntity serverEntity;

  //__________________________________________________________________________
  /**
   * This method performs all the work of this job; here the conversion of
   * the Euim entities should happen. Via class instances that can be used to
   * find all the Euim outputs, produce the patterns based on them and 
   * produce these to an output file.
   *
   * @throws JobException
   *           a general job exception.
   */
  public void endOfJob(List serverEntityList) throws JobException {

    // The list passed in replaces the field. This list, not serverEntity, is what is handed to the
    // ConversionManager.
    this.serverEntityList = serverEntityList;

    //__________________________________________________________
    //get the arguments from the MasterDigester
    argElements = getArgElements();

    //__________________________________________________________
    //process euimId
    String euimsDirectory = null;
    // All seven arguments are checked before any EUIM is read or output is written. The first
    // missing one, in the order euims, package, product, displayAltID, prefix, evidfile,
    // propDirectory, is the one reported.
    if (argElements.containsKey("euims")) {
      euimsDirectory = (String) argElements.get("euims");
    } else {
      throw new JobException("The euims argument was not found to exist");
    }

    //__________________________________________________________    
    //process package. product displayAltID and prefix
    //Command line argument 
    String rootPackage = "";
    if (argElements.containsKey("package")) {
      rootPackage = (String) argElements.get("package");
    } else {
      throw new JobException("The 'package' argument is missing for the creation of the EvidenceEntities.xml root node");
    }

    //__________________________________________________________        
    String rootProduct = "";
    if (argElements.containsKey("product")) {
      rootProduct = (String) argElements.get("product");
    } else {
      throw new JobException("The 'product' argument is missing for the creation of the EvidenceEntities.xml root node");
    }

    //__________________________________________________________        
    //a value of true or false is interpreted further below as Yes or No
    if (!argElements.containsKey("displayAltID")) {
      // Only its presence is checked here. The value is read when the root displayAltID is set
      // below.
      throw new JobException("The 'displayAltID' argument is missing for the creation of the EvidenceEntities.xml root node");
    }

    //__________________________________________________________        
    String rootPrefix = "";
    if (argElements.containsKey("prefix")) {
      rootPrefix = (String) argElements.get("prefix");
    } else {
      throw new JobException("The 'prefix' argument is missing for the creation of the EvidenceEntities.xml root node");
    }

    //__________________________________________________________  
    //process result target file
    String evidenceFile = "";
    if (argElements.containsKey("evidfile")) {
      evidenceFile = (String) argElements.get("evidfile");
    } else {
      throw new JobException("The 'evidfile' argument was not found to be passed or set");
    }

    //__________________________________________________________  
    //process propDirectory  
    String propertiesDirectory = "";
    if (argElements.containsKey("propDirectory")) {
      propertiesDirectory = (String) argElements.get("propDirectory");
    } else {
      throw new JobException("The 'propDirectory' argument was not found to be passed or set");
    }

    //__________________________________________________________________            
    //Find and digest the EUIM files.

    //collect the EUIMS
    EUIMCollector collector = new EUIMCollector(this);
    // collectEUIMS must run before digestFoundEUIMs, because digesting only walks the files that
    // collecting recorded. In the other order nothing would be digested.
    collector.collectEUIMS(euimsDirectory);

    //Digester digests the EUIMS using the rule set.
    collector.digestFoundEUIMs(euimRuleSet);

    //__________________________________________________________________
    //the storage structure holding the digested EUIM entities
    EUIMDataContainer euimDataContainer = collector.getEUIMDataContainer();

    //__________________________________________________________
    //The conversion manager converts the EUIM entities and the server
    //entities into evidence entities.
    ConversionManager manager = new ConversionManager();

    //__________________________________________________________________
    //set all information on euims handed by the digester runtime
    //EUIMTOEVIDENCE.xml
    manager.setEntitiesContainer(euimDataContainer);

    //__________________________________________________________________
    //set all information on euims collected from the SERVEREVIDENCE.xml
    //Serverevidence.xml file    
    manager.setServerEntitiesList(serverEntityList);

    //__________________________________________________________________
    //The EUIM and properties files directory is the working directory 
    //that the property files are processed from when implementing
    //the localized text properties
    manager.setEuimPropertyDir(euimsDirectory);

    //__________________________________________________________________    
    //These are primary properties for the top level entity that dictate how
    //it will be represented by the evidence-entities.xml schema
    manager.setRootPackage(rootPackage);
    // Every root setting, displayAltID included, is made before the create, map, arrange and
    // produce steps, and produceEvidenceEntities writes the output file last.
    manager.setRootProduct(rootProduct);
    manager.setRootPrefix(rootPrefix);

    //__________________________________________________________________
    if (((String)argElements.get("displayAltID")).equalsIgnoreCase("true")) {
      // The case of "true" is ignored, so "TRUE" gives "Yes". Any other value, including "yes" or
      // "1", gives "No".
      manager.setRootDisplayAltID("Yes");
    } else {
      manager.setRootDisplayAltID("No");
    }

    //__________________________________________________________________
    //--create parent evidence entities
    manager.createEvidenceEntities();

    //__________________________________________________________________
    //--map the evidence entities
    manager.mapEvidenceEntities();

    //__________________________________________________________________
    //--this method arranges the static properties which are defined
    //in the specified properties directory.  
    manager.arrangeStaticProperties(propertiesDirectory);

    //__________________________________________________________________
    //This method produces the output to the evidence-entities.xml 
    //target file that has been set through the command-line 
    //argument
    manager.produceEvidenceEntities(evidenceFile);
  }

}
