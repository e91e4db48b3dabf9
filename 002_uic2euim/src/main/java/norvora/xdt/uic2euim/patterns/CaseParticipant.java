package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

public class CaseParticipant extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element CaseParticipant: ";
  
  // elements
  
  public String
    name,
    create,
    modify,
    readOnly
    ;
  
  /**
   * Both lists stay null until their first add call, so the getters return null for a participant
   * with no such children.
   */
  public List
    createCaseParticipantList,
    searchTypeList
    ;
  
  // the constructor
  public CaseParticipant() {
    setRequirements("CaseParticipant");
    setErrorTitle(errorTitle);
  }
  
  //Property getter: Name
  public String getName() {
	  return name;
  }

  
  // Property setter: Name
 
  public void setName (String name) throws JobException {
	  this.name = name;
  }
  
//Property getter: Create
  public String getCreate() {
	  return create;
  }

  
  // Property setter: Create
 
  public void setCreate(String create) throws JobException {
	  this.create = create;
  }
  //Property getter: Modify
  public String getModify() {
	  return modify;
  }

  
  // Property setter: Modify
 
  public void setModify (String modify) throws JobException {
	  this.modify = modify;
  }
  //Property getter: ReadOnly
  public String getReadOnly() {
	  return readOnly;
  }

  
  // Property setter: ReadOnly
 
  public void setReadOnly (String readOnly) throws JobException {
	  this.readOnly = readOnly;
  }
  
  
  public List getCreateCaseParticipantList() {
    return createCaseParticipantList;
  }
  
  public void addCreateCaseParticipant(CreateCaseParticipant cp) throws JobException {
    // The list exists before the child check runs, so a failing first add leaves it empty rather
    // than null.
    if (createCaseParticipantList == null) {
      createCaseParticipantList = new ArrayList();
    }
    // A child that fails the check throws JobException and is not stored.
    cp.checkRequirements();
    createCaseParticipantList.add(cp);
  }
  
  public List getSearchTypeList() {
    return searchTypeList;
  }
  
  public void addSearchType(SearchType st) throws JobException {
    if (searchTypeList == null) {
      searchTypeList = new ArrayList();
    }
    st.checkRequirements();
    searchTypeList.add(st);
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Attribute.addCaseParticipant calls this before storing the participant in
    // caseParticipantList.
    super.checkRequirements(this);
  }
}
