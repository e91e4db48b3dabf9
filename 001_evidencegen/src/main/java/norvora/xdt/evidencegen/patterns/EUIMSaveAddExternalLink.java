package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * @beans.navigation
 * @beans.contentattribute
 */
public class EUIMSaveAddExternalLink extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMSaveAddExternalLink: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	private String pageName;

	/**
	 * @beans.property
	 */
	private String label;

	/**
	 * @beans.property
	 */
	private String help;

	/**
	 * @beans.property
	 */
	private String displayName;
	/**
	 * @beans.propertyconstraints
	 * @beans.references name = "norvora.xdt.evidencegen.patterns.EUIMLinkFieldParameter"
	 */
	private List<EUIMLinkFieldParameter> eUIMLinkFieldParameterList;

	/**
	 * Sets the requirement name and error prefix; every field is private and starts null.
	 */
	public EUIMSaveAddExternalLink() {
		super();
		setRequirements("EUIMSaveAddExternalLink");
		setErrorTitle(errorTitle);
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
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
	 * Live list, null until the first addLinkParameter call; it holds only parameters that passed
	 * checkRequirements.
	 */
	public List<EUIMLinkFieldParameter> getEUIMLinkFieldParameterList() {
		return eUIMLinkFieldParameterList;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Stores the value unchecked; no setter in this class throws.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

}
