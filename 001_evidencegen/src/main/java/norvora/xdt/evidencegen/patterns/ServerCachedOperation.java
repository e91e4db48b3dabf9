/*
 * Holds an operation name, a database-read setting and a return type as strings, all null until
 * set, and checks itself through the XDTPattern base class.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * @beans.navigation
 */

public class ServerCachedOperation extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////

	private static final String errorTitle = "SERVEREVIDENCE.xml: element ServerCachedOperation: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	public ServerCachedOperation() {
		// Registers the requirements key and error title before any property is set.
		super();
		setRequirements("ServerCachedOperation");
		setErrorTitle(errorTitle);

	}

	// here are the contained item properties.
	/**
	 * @beans.property
	 */
	public String operationName;

	/**
	 * @beans.property
	 */
	public String databaseRead;

	/**
	 * @beans.property
	 */
	public String returnType;

	public String getOperationName() {
		return operationName;
	}

	/**
	 * Declares JobException though it only assigns, so callers must still catch or declare it.
	 */
	public void setOperationName(String operationName) throws JobException {
		this.operationName = operationName;
	}

	public String getDatabaseRead() {
		return databaseRead;
	}

	public void setDatabaseRead(String databaseRead) throws JobException {
		this.databaseRead = databaseRead;
	}

	public String getReturnType() {
		return this.returnType;
	}

	public void setReturnType(String returnType) throws JobException {
		this.returnType = returnType;
	}

	/**
	 * Declared public here, so code in any package can trigger the base check on this object
	 * directly.
	 */
	public void checkRequirements() throws JobException {
		super.checkRequirements(this);

	}
}
