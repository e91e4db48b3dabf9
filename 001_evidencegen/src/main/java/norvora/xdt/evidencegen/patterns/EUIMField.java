/*
 * Holds one field entry as plain string properties, each read and written through a matching
 * getter and setter, and gathers EUIMCaseParticipant children in a list that is created on the
 * first add. Each child is checked with its own checkRequirements before it joins the list, and
 * this object's checkRequirements hands itself to the XDTPattern base check. The constructor
 * registers the requirements key and the error title with the base class, so both are in place
 * before any property is filled in.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMField extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMField: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String columnName;
	/**
	 * @beans.property
	 */
	public String metaType;
	/**
	 * @beans.property
	 */
	public String label;
	/**
	 * @beans.property
	 */
	public String display;
	/**
	 * @beans.property
	 */
	public String mandatory;
	/**
	 * @beans.property
	 */
	public String modify;
	/**
	 * @beans.property
	 */
	public String view;
	/**
	 * @beans.property
	 */
	public String help;
	/**
	 * @beans.propertyconstraints
	 * @beans.references name = "norvora.xdt.evidencegen.patterns.EUIMCaseParticipant"
	 */
	public List eUIMCaseParticipantList;
	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String notOnEntity = "No";
	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String use_default;
	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String use_blank;

	/**
	 * Passes the key "EUIMField" and the error message prefix to the base class, so they are
	 * registered before checkRequirements can run on this object.
	 */
	public EUIMField() {
		super();
		setRequirements("EUIMField");
		setErrorTitle(errorTitle);
	}

	public String getColumnName() {
		return columnName;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public void setColumnName(String columnName) throws JobException {
		this.columnName = columnName;
	}

	/**
	 * The accessor pair is spelled Metatype, not MetaType, even though it reads and writes the
	 * metaType field.
	 */
	public String getMetatype() {
		return metaType;
	}

	public void setMetatype(String metaType) throws JobException {
		this.metaType = metaType;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) throws JobException {
		this.label = label;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) throws JobException {
		this.display = display;
	}

	public String getMandatory() {
		return mandatory;
	}

	public void setMandatory(String mandatory) throws JobException {
		this.mandatory = mandatory;
	}

	public String getModify() {
		return modify;
	}

	public void setModify(String modify) throws JobException {
		this.modify = modify;
	}

	public String getNotOnEntity() {
		return notOnEntity;
	}

	public void setNotOnEntity(String notOnEntity) throws JobException {
		this.notOnEntity = notOnEntity;
	}

	public String getUse_blank() {
		return use_blank;
	}

	public void setUse_blank(String use_blank) throws JobException {
		this.use_blank = use_blank;
	}

	public String getUse_default() {
		return use_default;
	}

	public void setUse_default(String use_default) throws JobException {
		this.use_default = use_default;
	}

	/**
	 * Returns the live list itself, or null if addCaseParticipant has never been called.
	 */
	public List getEUIMCaseParticipantList() {
		return eUIMCaseParticipantList;
	}

	public void addCaseParticipant(EUIMCaseParticipant eUIMCaseParticipant)
			throws JobException {
		// The list is built before the child is checked, so a child that fails checkRequirements
		// leaves an empty list behind rather than null, and that child is not added.
		if (this.eUIMCaseParticipantList == null) {
			this.eUIMCaseParticipantList = new ArrayList();
		}
		eUIMCaseParticipant.checkRequirements();
		this.eUIMCaseParticipantList.add(eUIMCaseParticipant);
	}

	/**
	 * @param label
	 *            The label to set.
	 */
	public void changeLabel(String label) {
		// Does the same assignment as setLabel but declares no JobException, so callers need not
		// handle one.
		this.label = label;
	}

	// Logic check at the class level
	protected void checkRequirements() throws JobException {
		// Note: this validates the properties of this as XDTPattern. It does
		// NOT look at
		// other local properties, such as sourceName in XMLTable.
		// Logic check
		super.checkRequirements(this);
	}

}
