package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.navigation
 * 
 */
public class EUIMSkipField extends XDTPattern {
	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMSkipField: ";

	// constructor
	public EUIMSkipField() {
		// Has no properties of its own; the constructor only sets the requirement name and error
		// prefix.
		super();
		setRequirements("EUIMSkipField");
		setErrorTitle(errorTitle);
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
