/*
 * Carries four string properties, a start and an end date plus a not-on-entity value for each, and
 * validates itself through the XDTPattern base check.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.navigation
 */

public class ServerBusinessDates extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////

	private static final String errorTitle = "SERVEREVIDENCE.xml: element ServerBusinessDates: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	public ServerBusinessDates() {
		// The field initializers below run after super() returns and before setRequirements, so
		// all four properties are already empty strings here.
		super();
		setRequirements("ServerBusinessDates");
		setErrorTitle(errorTitle);

	}

	// here are the contained item properties.

	/**
	 * @beans.property
	 */
	public String startDate = "";

	/**
	 * @beans.property
	 */
	public String startDateNotOnEntity = "";

	/**
	 * @beans.property
	 */
	public String endDate = "";

	/**
	 * @beans.property
	 */
	public String endDateNotOnEntity = "";

	// Logic check at the class level
	protected void checkRequirements() throws JobException {

		// Logic check
		super.checkRequirements(this);
	}

	/**
	 * Returns an empty string, not null, until setStartDate is called; the other three getters
	 * behave the same way.
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * Stores the value as given, including null, which replaces the empty-string default.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getStartDateNotOnEntity() {
		return startDateNotOnEntity;
	}

	public void setStartDateNotOnEntity(String startDateNotOnEntity) {
		this.startDateNotOnEntity = startDateNotOnEntity;
	}

	public String getEndDateNotOnEntity() {
		return endDateNotOnEntity;
	}

	public void setEndDateNotOnEntity(String endDateNotOnEntity) {
		this.endDateNotOnEntity = endDateNotOnEntity;
	}

}
