package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.navigation
 */
public class ServerAssociation extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "ServerEvidenceEntities.xml node Association: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////
	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String from;

	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String to;

	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String singleAssociation;

	/**
	 * The requirement name here is the upper-case SERVERASSOCIATION rather than the class name,
	 * and the error prefix names ServerEvidenceEntities.xml. The constructor declares
	 * JobException, so every caller must handle it.
	 */
	public ServerAssociation() throws JobException {
		super();
		setRequirements("SERVERASSOCIATION");
		setErrorTitle(errorTitle);
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getSingleAssociation() {
		return singleAssociation;
	}

	/**
	 * Stores the value unchecked; from, to and singleAssociation start null.
	 */
	public void setFrom(String from) throws JobException {
		this.from = from;
	}

	public void setTo(String to) throws JobException {
		this.to = to;
	}

	public void setSingleAssociation(String singleAssociation) throws JobException {
		this.singleAssociation = singleAssociation;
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
