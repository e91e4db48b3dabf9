/*
 * Holds the top-level user interface settings: two string flags that default to "No", and four
 * child lists for hierarchies, clusters, navigations and wizard select descriptions. Each add
 * method creates its list on first use, runs the child's checkRequirements and then appends, so
 * children stay in the order added. Three getters return null until their list exists, while
 * getWizardSelectDescriptionList creates an empty list on demand and so never returns null.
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
public class EUIMUserInterface extends XDTPattern {

	// /////////////////////////////////////////////
	// properties
	// /////////////////////////////////////////////
	private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMUserInterface: ";

	// /////////////////////////////////////////////
	// properties for local data
	// /////////////////////////////////////////////
	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String saveAndNewButton = "No";

	/**
	 * @beans.property
	 * @beans.contentattribute
	 */
	public String generatePreAssociationPages = "No";

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMHierarchy"
	 */
	public List euimHierarchyList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMCluster"
	 */
	public List euimClusterList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMNavigation"
	 */
	public List euimNavigationList;

	/**
	 * @beans.propertyconstraints
	 * @beans.references name="norvora.xdt.evidencegen.patterns.EUIMWizardSelectDescription"
	 */
	public List euimWizardSelectDescriptionList;

	// constructor
	public EUIMUserInterface() {
		// Registers the requirements key and error title with XDTPattern before any property is
		// set.
		super();
		setRequirements("EUIMUserInterface");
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

	// /////////////////////////////////////////////
	// getters/setters
	// /////////////////////////////////////////////
	public void setGeneratePreAssociationPages(String generatePA)
			throws JobException {
		// The value is stored as given; nothing here restricts it to "Yes" or "No".
		this.generatePreAssociationPages = generatePA;
	}

	public String getGeneratePreAssociationPages() {
		return this.generatePreAssociationPages;
	}

	public void setSaveAndNewButton(String saveAndNewButton) throws JobException {
		this.saveAndNewButton = saveAndNewButton;
	}

	public String getSaveAndNewButton() {
		return saveAndNewButton;
	}

	/**
	 * Returns the stored list directly, or null before addHierarchy is first called; the same
	 * holds for the navigation and cluster getters below.
	 */
	public List getEUIMHierarchyList() {
		return this.euimHierarchyList;
	}

	public List getEUIMNavigationList() {
		return euimNavigationList;
	}

	public List getEUIMClusterList() {
		return euimClusterList;
	}

	public void addCluster(EUIMCluster cluster) throws JobException {
		// If cluster.checkRequirements throws, the list already exists but stays without that
		// cluster.
		if (this.euimClusterList == null) {
			euimClusterList = new ArrayList();
		}
		cluster.checkRequirements();
		this.euimClusterList.add(cluster);
	}

	public void addNavigation(EUIMNavigation nav) throws JobException {
		if (this.euimNavigationList == null) {
			euimNavigationList = new ArrayList();
		}
		nav.checkRequirements();
		this.euimNavigationList.add(nav);
	}

	public void addHierarchy(EUIMHierarchy hierarchy) throws JobException {
		if (this.euimHierarchyList == null) {
			euimHierarchyList = new ArrayList();
		}
		hierarchy.checkRequirements();
		this.euimHierarchyList.add(hierarchy);
	}

	public List getWizardSelectDescriptionList() {
		// Unlike the other getters this one creates the list, so callers can iterate without a
		// null check and later adds go into the same list.
		if (euimWizardSelectDescriptionList == null) {
			euimWizardSelectDescriptionList = new ArrayList();
		}
		return euimWizardSelectDescriptionList;
	}

	public void addWizardSelectDescription(EUIMWizardSelectDescription desc)
			throws JobException {
		// Still needed, because the field is public and is null if never read through the getter
		// or if it was set to null directly.
		if (this.euimWizardSelectDescriptionList == null) {
			euimWizardSelectDescriptionList = new ArrayList();
		}
		desc.checkRequirements();
		this.euimWizardSelectDescriptionList.add(desc);
	}

}
