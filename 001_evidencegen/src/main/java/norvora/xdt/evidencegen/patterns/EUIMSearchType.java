package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 * 
 */
public class EUIMSearchType extends XDTPattern {
	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMSearchType: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String type;

	// constructor
	public EUIMSearchType() {
		// Requirement name and error prefix are set before type is filled.
		super();
		setRequirements("EUIMSearchType");
		setErrorTitle(errorTitle);
	}

	public String getType() {
		return type;
	}

	/**
	 * Stores the type unchecked, null included; the declared JobException is never thrown here.
	 */
	public void setType(String type) throws JobException {
		this.type = type;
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
