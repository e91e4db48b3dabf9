package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * @beans.contentattribute
 * @beans.navigation
 * 
 */
public class EUIMSitemap extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMSitemap: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.propertyconstraints
	 * @beans.references name = "norvora.xdt.evidencegen.patterns.EUIMProductDelivery"
	 */
	public List eUIMProductDeliveryList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name = "norvora.xdt.evidencegen.patterns.EUIMIntegratedCase"
	 */
	public List eUIMIntegratedCaseList;

	// constructor
	public EUIMSitemap() {
		// Sets the requirement name and error prefix; both lists start null.
		super();
		setRequirements("EUIMSitemap");
		setErrorTitle(errorTitle);
	}

	// /////////////////////////////////////////////
	// getters/setters
	// /////////////////////////////////////////////

	public List getEUIMProductDeliveryList() {
		// Returns the live raw list, null until the first addProductDelivery call.
		return eUIMProductDeliveryList;
	}

	public void addProductDelivery(EUIMProductDelivery euimPD)
			throws JobException {
		// The list is created before the item is checked, so a failing checkRequirements leaves an
		// empty list. A null argument throws NullPointerException. Duplicates are kept.
		if (this.eUIMProductDeliveryList == null) {
			this.eUIMProductDeliveryList = new ArrayList();
		}
		euimPD.checkRequirements();
		this.eUIMProductDeliveryList.add(euimPD);
	}

	/**
	 * Live list, null until the first addIntegratedCase call.
	 */
	public List getEUIMIntegratedCaseList() {
		return eUIMIntegratedCaseList;
	}

	public void addIntegratedCase(EUIMIntegratedCase euimic)
			throws JobException {
		// Same order as addProductDelivery: create, check, then add.
		if (this.eUIMIntegratedCaseList == null) {
			this.eUIMIntegratedCaseList = new ArrayList();
		}
		euimic.checkRequirements();
		this.eUIMIntegratedCaseList.add(euimic);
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
