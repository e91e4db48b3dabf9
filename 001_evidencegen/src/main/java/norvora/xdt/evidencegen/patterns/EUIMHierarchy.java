package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMHierarchy extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMHierarchy: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String name;
	/**
	 * @beans.property
	 */
	public String relationship;

	// constructor
	public EUIMHierarchy() {
		// The requirement name and error prefix are set here, so they are in place before any
		// setter or checkRequirements call.
		super();
		setRequirements("EUIMHierarchy");
		setErrorTitle(errorTitle);
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the value as given, null included; this body never throws the declared JobException.
	 */
	public void setName(String name) throws JobException {
		this.name = name;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) throws JobException {
		this.relationship = relationship;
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
