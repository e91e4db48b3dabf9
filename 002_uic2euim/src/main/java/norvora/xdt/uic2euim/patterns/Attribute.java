package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

public class Attribute extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Attribute: ";
  
  // elements
  
  public String
    name,
    metaType,
    display,
    fieldLabel,
    view,
    type,
    mandatory,
    modify
    ;
  
  /**
   * These are raw lists that stay null until their add method first runs. Callers of the getters
   * must handle null.
   */
  public List
    attrClusterList,
    caseParticipantList,
    definitionList
    ;
  
  // the constructor
  public Attribute() {
    setRequirements("Attribute");
    setErrorTitle(errorTitle);
  }
  
  public String getDisplay() {
	return display;
}

public void setDisplay(String display) throws JobException{
	this.display = display;
}

//Property getter: Name
  public String getName() {
	  return name;
  }

  
  // Property setter: Name
 
  public void setName (String name) throws JobException {
	  this.name = name;
  }
  
//Property getter: Type
  public String getType() {
	  return type;
  }

  
  // Property setter: Type
 
  public void setType(String type) throws JobException {
	  this.type = type;
  }
  
//Property getter: MetaType
  public String getMetaType() {
	  return metaType;
  }

  
  // Property setter: MetaType
 
  public void setMetaType (String metaType) throws JobException {
	  this.metaType = metaType;
  }
  
//Property getter: FieldLabel
  public String getFieldLabel() {
	  return fieldLabel;
  }

  
  // Property setter: FieldLabel
 
  public void setFieldLabel (String fieldLabel) throws JobException {
	  this.fieldLabel = fieldLabel;
  }
  
//Property getter: View
  public String getView() {
	  return view;
  }

  
  // Property setter: View
 
  public void setView (String view) throws JobException {
	  this.view = view;
  }
  
//Property getter: Mandatory
  public String getMandatory() {
	  return mandatory;
  }

  
  // Property setter: Mandatory
 
  public void setMandatory (String mandatory) throws JobException {
	  this.mandatory = mandatory;
  }
  
//Property getter: Modify
  public String getModify() {
	  return modify;
  }

  
  // Property setter: Modify
 
  public void setModify (String modify) throws JobException {
	  this.modify = modify;
  }
  
  
  public List getAttrClusterList() {
    return attrClusterList;
  }
  
  public void addAttrCluster(AttrCluster c) throws JobException {
    if (attrClusterList == null) {
      // The list is created before the child check, so a failing first add leaves an empty list
      // rather than null.
      attrClusterList = new ArrayList();
    }
    // The check runs before the add, so only children that pass it are stored through this method.
    c.checkRequirements();
    attrClusterList.add(c);
  }
  
  public List getCaseParticipantList() {
    return caseParticipantList;
  }
  
  public void addCaseParticipant(CaseParticipant cp) throws JobException {
    if (caseParticipantList == null) {
      caseParticipantList = new ArrayList();
    }
    cp.checkRequirements();
    caseParticipantList.add(cp);
  }
  
  public List getDefinitionList() {
    return definitionList;
  }
  
  public void addDefinition(Definition d) throws JobException {
    if (definitionList == null) {
      definitionList = new ArrayList();
    }
    d.checkRequirements();
    definitionList.add(d);
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Cluster.addAttrField does not call this, so an Attribute reaches a Cluster without this
    // check.
    super.checkRequirements(this);
  }
  
  /**
   * Writes fieldLabel, the same field that setFieldLabel sets, so whichever call runs later wins.
   */
  public void setPropLabel(String value) {
    this.fieldLabel=value;
  }
}
