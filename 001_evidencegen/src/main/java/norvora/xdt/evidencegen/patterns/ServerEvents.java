package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the other nodes, the list is created up front, so an entity with no events gives an empty
 * list rather than null.
 */
public class ServerEvents extends XDTPattern{
  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node Events: "; //$NON-NLS-1$

  // class level list to hold Events nodes
  public List eventsList = new ArrayList();

  public ServerEvents() throws JobException {
    setRequirements("SERVEREVENTS"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }

  // add Event to the list
  public void addEvent(String value) {
    // Events are plain strings and are stored without a check, duplicates included.
    this.eventsList.add(value);
  }

  // get the list to loop around in templates
  public List getEvents() {
    return this.eventsList;
  }

  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
