/*
 * Holds the values of one parsed Entity element and its Attribute, Cluster, Relationships and
 * Sitemap children, then drives the conversion when the document ends. Setters store the entity's
 * names. Each add method creates its list on first use and runs the child's own checkRequirements
 * before appending, so a child that fails there is never stored. endOfDocument checks this bean,
 * caches the job arguments and hands the bean to a Converter, whose steps read these lists through
 * the getters to write the output files.
 */
package norvora.xdt.uic2euim;

import norvora.tool.central.XDTJob;
import norvora.tool.central.exceptions.JobException;
import norvora.xdt.uic2euim.convert.Converter;
import norvora.xdt.uic2euim.patterns.Attribute;
import norvora.xdt.uic2euim.patterns.Cluster;
import norvora.xdt.uic2euim.patterns.Relationships;
import norvora.xdt.uic2euim.patterns.Sitemap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIC2euim extends XDTJob {

  /**
   * Specify the 'prefix' that will be used to identify all log messages
   * this Job outputs
   */
  private static final String errorTitle = "UIC2EUIM.xml: element Entity: ";

  // The Logical Name is to be used as the display name.
  public String logicalname;

  public String name;

  public String shortName;

  /**
   * Attribute beans in the order they were added, null until addAttribute is first called;
   * Converter uses each attribute's position in this list to name its property entries.
   */
  public List attributeList;

  // The structure of the UIC XML Clusters and Cluster elements.
  public List clusterList;

  public List relationshipsList;

  public List sitemapList;

  /**
   * Job argument map, filled only in endOfDocument; getTargetDirectory reads it, so calling that
   * method before endOfDocument fails with a NullPointerException.
   */
  private Map argElements;

  /** Default Constructor */
  public UIC2euim() {

    this.setRequirements("Entity");

    this.setErrorTitle(errorTitle);

  }

  public void endOfDocument() throws JobException {

    // The bean is validated before any converter step, so if this check throws, no output file is
    // written.
    checkRequirements();
    argElements = getArgElements();

    // *********************
    // * Create Converter
    // *********************
    Converter convert = new Converter(this);
    // *********************
    // * Set up clusters
    // *********************
    convert.setupClusters();
    // The order matters: setupClusters fails the job when there are no clusters, and
    // identifyProperties fills the maps that outputEUIMFile reads for Field elements and
    // outputPropertiesFile reads for label and help lines.
    convert.identifyProperties();
    convert.outputEUIMFile();
    convert.outputPropertiesFile();
  }

  public String getTargetDirectory() {

    // Converter appends the base file name to this string with no separator, so the value needs
    // its own trailing separator.
    return (String) argElements.get("targetDir");

  }

  // ____________________________________________________________________
  // functions for the "Entity" node

  public String getLogicalname() {
  
    return logicalname;
  
  }

  public void setLogicalname(String logicalname) throws JobException {
  
    this.logicalname = logicalname;

  
  }

  public String getName() {
  
    return name;
  
  }

  public void setName(String name) throws JobException {
  
    this.name = name;

  
  }

  public String getShortName() {
  
    return shortName;
  
  }

  public void setShortName(String shortName) throws JobException {
  
    this.shortName = shortName;

  
  }

  public List getAttributeList() {
  
    return attributeList;
  
  }

  public void addAttribute(Attribute obj) throws JobException {
  
    if (attributeList == null) {

      attributeList = new ArrayList();

    }
    obj.checkRequirements();
    attributeList.add(obj);
  }

  // ____________________________________________________________________
  // functions for the "Cluster" node

  public List getClusterList() {
  
    return clusterList;
  
  }

  public void addCluster(Cluster obj) throws JobException {
  
    if (clusterList == null) {

      clusterList = new ArrayList();

    }
    obj.checkRequirements();
    clusterList.add(obj);
  }

  // ____________________________________________________________________
  // functions for the "Relationships" node

  public List getRelationshipsList() {
  
    return relationshipsList;
  
  }

  public void addRelationship(Relationships obj) throws JobException {
  
    if (relationshipsList == null) {

      relationshipsList = new ArrayList();

    }
    obj.checkRequirements();
    relationshipsList.add(obj);
  }

  // ____________________________________________________________________
  // functions for the "SiteMap" node

  public List getSitemapList() {
  
    return sitemapList;
  
  }

  public void addSiteMap(Sitemap obj) throws JobException {
  
    if (sitemapList == null) {

      sitemapList = new ArrayList();

    }
    obj.checkRequirements();
    sitemapList.add(obj);
  }

  // ___________________________________________________________________

  public void endOfJob(List list) throws JobException {

  }

  public void checkRequirements() throws JobException {

    super.checkRequirements(this);

  }

}
