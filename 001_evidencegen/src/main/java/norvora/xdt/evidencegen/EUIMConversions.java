package norvora.xdt.evidencegen;

import norvora.tool.central.XDTJob;
import norvora.tool.central.exceptions.JobException;
import norvora.xdt.evidencegen.patterns.EUIMEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * This sub-class manages the EUIMConversions job. It provides an interface
 * for the EUIMTOEVIDENCE.xml Digester that identifies the EUIMConversions
 * node. This class does not do any specific work by it self; other than trigger
 * and end of document event in it's EUIMEntity data nodes.
 */
public class EUIMConversions extends XDTJob {

  //__________________________________________________________________________
  /**
   * Constructs an instance of <code>EUIMConversions</code>.
   */
  public EUIMConversions() {

    // "EUIMConversions" is the requirement that checkRequirements(this) tests once the document
    // has ended.
    setRequirements("EUIMConversions");
    setErrorTitle("EUIMTOEVIDENCE.xml: element EUIMConversions: ");

  }

  //__________________________________________________________________________
  /**
   * A list of all the EUIMEntities that the Digester adds to this job. It is
   * created lazily when the first EUIMEntity is added.
   */
  public List eUIMEntityList;

  //__________________________________________________________________________
  /**
   * This is an empty implementation of <code> endOfJob </code> that will
   * typically not be used by a job of this type.
   *
   */
  public void endOfJob() throws JobException {

    // do nothing ...
  }

  //__________________________________________________________________________
  /**
   * This method is used by the Digester to signal the end of XML document.
   * It checks that all required child data nodes have been digested.
   *
   */
  public void endOfDocument() throws JobException {

    // This runs only at the end of the document, because the Digester adds the child EUIMEntity
    // nodes one at a time.
    checkRequirements(); //class level

  }

  //__________________________________________________________________________
  /**
   * Returns the list of EUIMEntity value objects implementing the structure
   * of the currently processed EUIM files.
   *
   * @return a EUIMEntityList
   */
  public Object getEndData() {

    // This is null when no EUIMEntity was added, because the list is only created on the first
    // add.
    return eUIMEntityList;
  }

  //__________________________________________________________________________
  /**
   * (DTD node: EUIMEntity) Adds a specific java bean (data-pattern) to the
   * list of EUIMEntities after checking its requirements.
   *
   * @param eUIMEntity
   *          The data-pattern for EUIMEntity from the DTD
   */
  public void addEUIMEntity(EUIMEntity eUIMEntity) throws JobException {

    // The list stays null until the first EUIMEntity arrives, so an empty document leaves it null.
    if (eUIMEntityList == null) {
      eUIMEntityList = new ArrayList();
    }

    //__________________________________________________________________  
    // check requirements on of child node.
    eUIMEntity.checkRequirements();
    // An entity is stored only after its own checkRequirements passes. A failing entity throws
    // JobException and is never added.
    eUIMEntityList.add(eUIMEntity);
  }

  //__________________________________________________________________________
  /**
   * This method warrants that all required child data node instances have
   * been digested.
   */
  private void checkRequirements() throws JobException {

    // Passing this lets the superclass check this instance against the requirements set in the
    // constructor.
    super.checkRequirements(this);
  }

}
