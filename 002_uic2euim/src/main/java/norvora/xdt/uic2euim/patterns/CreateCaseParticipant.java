package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class CreateCaseParticipant extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element CreateCaseParticipant: ";
  
  // elements
  
  public String
    participantType,
    roleType
    ;
  
  // the constructor
  public CreateCaseParticipant() {
    // Same element name as in errorTitle. Keep the two in step.
    setRequirements("CreateCaseParticipant");
    setErrorTitle(errorTitle);
  }
  
  //Property getter: ParticipantType
  public String getParticipantType() {
	  return participantType;
  }

  
  // Property setter: ParticipantType
 
  public void setParticipantType (String participantType) throws JobException {
	  // Stored as given, null included. Nothing here throws, although JobException is declared.
	  this.participantType = participantType;
  }
  //Property getter: RoleType
  public String getRoleType() {
	  return roleType;
  }

  
  // Property setter: RoleType
 
  public void setRoleType (String roleType) throws JobException {
	  this.roleType = roleType;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // CaseParticipant.addCreateCaseParticipant calls this before storing, so a JobException keeps
    // the instance out of createCaseParticipantList.
    super.checkRequirements(this);
  }
}
