package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMLinkFieldParameter extends XDTPattern {
	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMLinkFieldParameter: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.property
	 */
	public String fromParameter;
	/**
	 * @beans.property
	 */
	public String toParameter;

	/**
	 * @beans.property
	 */
	public String parameterSource;

	// constructor
	public EUIMLinkFieldParameter() {
		// Requirement name and error prefix are set before fromParameter, toParameter and
		// parameterSource are filled.
		super();
		setRequirements("EUIMLinkFieldParameter");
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

	/**
	 * gets from parameter
	 * 
	 * @return from parameter
	 */
	public String getFromParameter() {
		return fromParameter;
	}

	/**
	 * sets from parameter
	 * 
	 * @param fromParameter
	 */
	public void setFromParameter(String fromParameter) {
		this.fromParameter = fromParameter;
	}

	/**
	 * gets to parameter
	 * 
	 * @return to parameter
	 */
	public String getToParameter() {
		return toParameter;
	}

	/**
	 * sets to parameter
	 * 
	 * @param toParameter
	 */
	public void setToParameter(String toParameter) {
		this.toParameter = toParameter;
	}

	public String getParameterSource() {
		return parameterSource;
	}

	/**
	 * Like the other setters here, stores the value unchecked and declares no JobException; the
	 * check runs only when an owning link calls checkRequirements in addLinkParameter.
	 */
	public void setParameterSource(String parameterSource) {
		this.parameterSource = parameterSource;
	}

}
