package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * ParticipantType node. ServerRelated checks each one before adding it to its participant type
 * list.
 */
public class ServerParticipantType extends XDTPattern {

  // error title prefix for this class
  private static final String errorTitle =
    "ServerEvidenceEntities.xml node ParticipantType: "; //$NON-NLS-1$
  
  // ParticipantType
  public String type;
  
  public ServerParticipantType() throws JobException {
    setRequirements("SERVERPARTICIPANTTYPE"); //$NON-NLS-1$
    setErrorTitle(errorTitle);
  }
  
  // Setters and Getters 
  public void setType(String value) throws JobException {
    // No check runs here. type stays null until this is called.
    this.type = value;
  }

  public String getType() {
    return this.type;
  }
  
  // check requirements
  @Override
  protected void checkRequirements() throws JobException {
    // Call the super class check() 
    // This is to loop around and check all the requirements that have been setup are met
    super.checkRequirements(this);
  }
}
