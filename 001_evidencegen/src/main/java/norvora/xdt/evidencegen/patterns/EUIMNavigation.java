/*
 * Gathers three kinds of child patterns (buttons, associated views and save-and-add external
 * links), each in its own list that stays null until its first add. Every add method runs the
 * child's checkRequirements first, so a child that throws JobException is never stored. The
 * getters hand back the lists themselves, and only getSaveAddExternalLinkList keeps its element
 * type.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

import java.util.ArrayList;
import java.util.List;

/**
 * @beans.contentattribute
 * @beans.navigation
 */
public class EUIMNavigation extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMNavigation: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMButton"
	 */
	private List<EUIMButton> eUIMButtonList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMViewAssociated"
	 */
	private List<EUIMViewAssociated> eUIMViewAssociatedList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMSaveAddExternalLink"
	 */
	private List<EUIMSaveAddExternalLink> eUIMSaveAddExternalLinkList;

	public EUIMNavigation() {
		super();
		setRequirements("EUIMNavigation");
		setErrorTitle(errorTitle);
	}

	/**
	 * Creates the list lazily; if the button's check throws, the list is left empty and the button
	 * is not added.
	 */
	public void addButton(EUIMButton button) throws JobException {
		if (this.eUIMButtonList == null) {
			this.eUIMButtonList = new ArrayList<EUIMButton>();
		}
		button.checkRequirements();
		this.eUIMButtonList.add(button);
	}

	/**
	 * Returns a raw List, or null while addButton has never been called.
	 */
	public List getButtonList() {
		return eUIMButtonList;
	}

	public void addViewAssociated(EUIMViewAssociated viewAssociated)
			throws JobException {
		if (this.eUIMViewAssociatedList == null) {
			this.eUIMViewAssociatedList = new ArrayList<EUIMViewAssociated>();
		}
		viewAssociated.checkRequirements();
		this.eUIMViewAssociatedList.add(viewAssociated);
	}

	/**
	 * Likewise null until addViewAssociated has been called once.
	 */
	public List getViewAssociatedList() {
		return eUIMViewAssociatedList;
	}

	/**
	 * Same steps as addButton: lazy list, check, then append, so links keep the order in which
	 * they were added.
	 */
	public void addSaveAddExternalLink(EUIMSaveAddExternalLink saveAddLink)
			throws JobException {
		if (this.eUIMSaveAddExternalLinkList == null) {
			this.eUIMSaveAddExternalLinkList = new ArrayList<EUIMSaveAddExternalLink>();
		}
		saveAddLink.checkRequirements();
		this.eUIMSaveAddExternalLinkList.add(saveAddLink);
	}

	public List<EUIMSaveAddExternalLink> getSaveAddExternalLinkList() {
		return eUIMSaveAddExternalLinkList;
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
