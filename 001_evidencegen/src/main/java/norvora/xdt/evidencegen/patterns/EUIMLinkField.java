package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * @beans.navigation
 * @beans.contentattribute
 */
public class EUIMLinkField extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMLinkField: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String pageName;
	/**
	 * @beans.property
	 */
	public String linkText;
	/**
	 * @beans.property
	 */
	public String label;
	/**
	 * @beans.property
	 */
	public String help;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name = "norvora.xdt.evidencegen.patterns.EUIMLinkFieldParameter"
	 */
	public List<EUIMLinkFieldParameter> eUIMLinkFieldParameterList;

	/**
	 * Sets the requirement name EUIMLinkField and the error prefix before any property is set.
	 */
	public EUIMLinkField() {
		super();
		setRequirements("EUIMLinkField");
		setErrorTitle(errorTitle);
	}

	public String getPageName() {
		return pageName;
	}

	public String getLinkText() {
		return linkText;
	}

	/**
	 * setPageName, setLabel and setHelp declare no JobException, unlike setLinkText, though none
	 * of these bodies throws.
	 */
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setLinkText(String linkText) throws JobException {
		this.linkText = linkText;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	// Logic check at the class level
	protected void checkRequirements() throws JobException {
		// Note: this validates the properties of this as XDTPattern. It does
		// NOT look at
		// other local properties, such as sourceName in XMLTable.
		// Logic check
		super.checkRequirements(this);
	}

	public void addLinkParameter(EUIMLinkFieldParameter eUIMLinkFieldParameter)
			throws JobException {
		// The list is created before the parameter is checked, so a failing checkRequirements
		// leaves an empty list rather than null. A null argument throws NullPointerException.
		// Duplicates are kept.
		if (this.eUIMLinkFieldParameterList == null) {
			this.eUIMLinkFieldParameterList = new ArrayList<EUIMLinkFieldParameter>();
		}
		eUIMLinkFieldParameter.checkRequirements();
		this.eUIMLinkFieldParameterList.add(eUIMLinkFieldParameter);
	}

	/**
	 * Live list, null until the first addLinkParameter call.
	 */
	public List<EUIMLinkFieldParameter> getEUIMLinkFieldParameterList() {
		return eUIMLinkFieldParameterList;
	}
}
