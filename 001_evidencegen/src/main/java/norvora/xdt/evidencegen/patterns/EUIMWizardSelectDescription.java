package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMWizardSelectDescription extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMWizardSelectDescription: ";
	
	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String type;

	/**
	 * @beans.property
	 */
	public String description;

	// constructor
	public EUIMWizardSelectDescription() {
		// Requirement name and error prefix are set before type and description are filled.
		super();
		setRequirements("EUIMWizardSelectDescription");
		setErrorTitle(errorTitle);
	}

	public String getType() {
		return type;
	}

	/**
	 * Stores the value unchecked, as setDescription does; the declared JobException is never
	 * thrown here.
	 */
	public void setType(String type) throws JobException {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) throws JobException {
		this.description = description;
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
