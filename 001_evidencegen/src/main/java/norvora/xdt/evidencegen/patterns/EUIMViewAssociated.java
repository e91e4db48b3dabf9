package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMViewAssociated extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMViewAssociated: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////
	/**
	 * @beans.property
	 */
	public String name;

	// constructor
	public EUIMViewAssociated() {
		// Requirement name and error prefix are set before name is filled.
		super();
		setRequirements("EUIMViewAssociated");
		setErrorTitle(errorTitle);
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the name unchecked, null included; the declared JobException is never thrown here.
	 */
	public void setName(String name) throws JobException {
		this.name = name;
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
