package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMIntegratedCase extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMIntegratedCase: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String category;

	// constructor
	public EUIMIntegratedCase() {
		// Requirement name and error prefix are set before any property, matching the
		// EUIMIntegratedCase element name.
		super();
		setRequirements("EUIMIntegratedCase");
		setErrorTitle(errorTitle);
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Stores the category unchecked, null included; the declared JobException is never thrown
	 * here.
	 */
	public void setCategory(String category) throws JobException {
		this.category = category;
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
