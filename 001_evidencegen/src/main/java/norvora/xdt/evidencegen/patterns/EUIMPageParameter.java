package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMPageParameter extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMPageParameter: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String paramName;

	// constructor
	public EUIMPageParameter() {
		// Requirement name and error prefix are set before paramName is filled.
		super();
		setRequirements("EUIMPageParameter");
		setErrorTitle(errorTitle);
	}

	public String getParamName() {
		return this.paramName;
	}

	/**
	 * Stores the name unchecked, null included; the declared JobException is never thrown here.
	 */
	public void setParamName(String paramName) throws JobException {
		this.paramName = paramName;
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
