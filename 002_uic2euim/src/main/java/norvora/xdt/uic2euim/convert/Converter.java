/*
 * Turns the entity bean gathered by UIC2euim into two output files: an XML .euim description of
 * the user interface and a .properties file of label, description and help entries. The methods
 * share three maps and must run in order. setupClusters attaches attributes to their clusters.
 * identifyProperties builds property keys into propMap and helpTreeMap and groups field attributes
 * by cluster in attrMap, and the two output methods then read those maps. A cluster's order string
 * links everything: an attribute belongs to the cluster named by the order of its first
 * AttrCluster, and that string is the key in all three maps.
 */
package norvora.xdt.uic2euim.convert;

import norvora.tool.central.exceptions.JobException;
import norvora.tool.util.RegExpression;
import norvora.tool.xml.XMLAPI;
import norvora.xdt.uic2euim.UIC2euim;
import norvora.xdt.uic2euim.patterns.Associated;
import norvora.xdt.uic2euim.patterns.AttrCluster;
import norvora.xdt.uic2euim.patterns.Attribute;
import norvora.xdt.uic2euim.patterns.CaseParticipant;
import norvora.xdt.uic2euim.patterns.Child;
import norvora.xdt.uic2euim.patterns.Cluster;
import norvora.xdt.uic2euim.patterns.CreateCaseParticipant;
import norvora.xdt.uic2euim.patterns.Definition;
import norvora.xdt.uic2euim.patterns.IntegratedCase;
import norvora.xdt.uic2euim.patterns.ProductDelivery;
import norvora.xdt.uic2euim.patterns.Relationships;
import norvora.xdt.uic2euim.patterns.SearchType;
import norvora.xdt.uic2euim.patterns.Sitemap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

public class Converter {

  /**
   * Source bean, which is read here; identifyProperties also sets property keys on its Cluster and
   * Attribute children.
   */
  private UIC2euim uic2euim;

  /**
   * Maps a cluster order to a LinkedHashMap of that cluster's property lines; both levels keep
   * insertion order, so lines come out in cluster-list order, with label, then description, then
   * fields.
   */
  private LinkedHashMap propMap = new LinkedHashMap();

  /**
   * Maps a cluster order to its list of help lines; as a TreeMap it sorts by string, so order "10"
   * comes before order "2" in the help section.
   */
  private TreeMap helpTreeMap = new TreeMap();

  /**
   * Maps a cluster order to a LinkedHashMap from the attribute's list index, as a string, to the
   * Attribute, holding the attributes that become Field elements in that cluster.
   */
  private Map attrMap = new HashMap();

  public Converter(UIC2euim argBean) {

    uic2euim = argBean;

  }

  /**
   * Runs two passes. Clusters go first, so every declared cluster order has a property group
   * before any attribute looks one up, and attributes follow. It calls size on both lists, so it
   * relies on both being non-null.
   */
  public void identifyProperties() throws JobException {

    String key = "";
    String head = "";
    List clusterList = uic2euim.getClusterList();
    for (int i = 0; i < clusterList.size(); i++) {

      Cluster cluster = (Cluster) clusterList.get(i);
      // The Cluster order in the XML is used as the property key prefix.
      head = cluster.getOrder();
      // A new group is made for every cluster, so a later cluster with the same order replaces the
      // earlier group in propMap.
      LinkedHashMap groupMap = new LinkedHashMap();
      if (cluster.getLabel() != null) {

        String name = cluster.getLabel().trim();
        key = "Cluster" + head + ".Label";

        // A label that is blank after trimming gives no property line and leaves the cluster's
        // property label null.
        if (!name.equalsIgnoreCase("")) {

          groupMap.put("cluster", key + "=" + name);
          cluster.setPropLabel(key);

        } else {

          // There is no Cluster label
          cluster.setPropLabel(null);

        }

        // A cluster labelled Comments, in any case, starts its help list with an empty tag for the
        // cluster label, such as "Cluster3.Label.Help=" for order 3; attributes in that cluster
        // append after it.
        if (name.equalsIgnoreCase("Comments")) {

          LinkedList helpList = new LinkedList();

          helpList.add(key + ".Help=");

          // Attribute help is added only in the later pass, so this put replaces no existing
          // entries.
          helpTreeMap.put(head, helpList);

        }
      }
      if (cluster.getDescription() != null) {

        // The description is used untrimmed and, unlike the label, even when it is empty.
        String name = cluster.getDescription();
        key = "Cluster" + head + ".Description";
        groupMap.put("description", key + "=" + name);
        cluster.setPropDescription(key);

      }
      propMap.put(head, groupMap);
    }

    List attributeList = uic2euim.getAttributeList();
    // For each attribute identify those that will have a field within the
    // cluster. The cluster is taken from the first AttrCluster of the
    // attribute (attrs must only go out to one cluster field).

    for (int i = 0; i < attributeList.size(); i++) {

      Attribute attr = (Attribute) attributeList.get(i);
      // Only those attributes with both the AttrCluster
      // tag and a field label
      if (attr.getAttrClusterList() != null
    		  && attr.getFieldLabel() != null) {
    	  
    	  String name = attr.getFieldLabel();
          // Only the first AttrCluster decides the cluster; setupClusters applies the same rule.
          head = ((AttrCluster) attr.getAttrClusterList().get(0)).getOrder();
          
          int fnum = 1;
          LinkedHashMap field = new LinkedHashMap();
          // fnum counts every attribute already stored for this cluster, including COMMENTS
          // attributes from the other branch; an attribute that follows two stored ones in cluster
          // "2" gets the key "Cluster2.Field3.Label".
          if (attrMap.containsKey(head)) {

            field = (LinkedHashMap) attrMap.get(head);
            // continue numbering after the fields already in this cluster
            fnum = field.size() + 1;

          }
          key = "Cluster" + head + ".Field" + fnum + ".Label";
          LinkedHashMap groupMap =(LinkedHashMap)propMap.get(head);
          
          // An attribute naming a cluster order that no Cluster declared has no property group, so
          // the job stops with the source file in the message.
          if(groupMap==null)
          {
        	  File f = uic2euim.getReferenceObject().getFileElement();
        	  throw new JobException(f + ": No prop group found for attribute " + attr.getFieldLabel());
          }
          // The group entry name uses the attribute's index in the whole list rather than fnum;
          // the attribute at index 5 gets the entry "Field5".
          String entryName = "Field" + i;
          
          // This is the same blank check as for cluster labels, but the field label is not
          // trimmed, so a label made only of spaces still gets a property line.
          if (!name.equalsIgnoreCase("")) {

            groupMap.put(entryName, key + "=" + name);
            attr.setPropLabel(key);

          } else {
            attr.setPropLabel(null);

          }
          // The attribute is stored even when its label is empty, so it still becomes a Field
          // element and still gets a help line under its Field key.
          field.put(Integer.toString(i), attr);
          attrMap.put(head, field);
          String helpTag = "";
          // Help text comes from the first Definition only; with no definitions the tag is left
          // empty, such as "Cluster2.Field3.Label.Help=".
          if(attr.getDefinitionList()!=null)
          {
	          Definition def = (Definition) (attr.getDefinitionList().get(0));
	          name = def.getValue();
	          helpTag = key + ".Help=" + name;
          }
          else
          {
        	  helpTag = key + ".Help=";
        	  
          }
          LinkedList helpList;
          if (!helpTreeMap.containsKey(head)) {

            helpList = new LinkedList();

          } else {

            helpList = (LinkedList) helpTreeMap.get(head);

          }
          helpList.add(helpTag);
          helpTreeMap.put(head, helpList);

       } 
      else if(attr.getAttrClusterList() != null
    		  && attr.getType().equalsIgnoreCase("COMMENTS"))
      {
          // A COMMENTS-type attribute without a field label still joins its cluster's field map,
          // so it becomes a Field element, but it gets no property line and no help line.
          head = ((AttrCluster) attr.getAttrClusterList().get(0)).getOrder();
          LinkedHashMap field;
          if (attrMap.containsKey(head)) {

            field = (LinkedHashMap) attrMap.get(head);
          

          } else {

            field = new LinkedHashMap();

          }
          field.put(Integer.toString(i), attr);
          attrMap.put(head, field);
       }

    }
  }

  /**
   * This method will setup the clusters within the UIC file
   */
  public void setupClusters() throws JobException {

    List clusterList = null;
    // The job fails when the bean has no cluster list; an empty list passes and does nothing.
    if ((clusterList = this.uic2euim.getClusterList()) != null) {

      for (int i = 0; i < clusterList.size(); i++) {

        // Get the information from the Cluster bean
        Cluster cluster = (Cluster) clusterList.get(i);
        
        List attrList = null;
        if ((attrList = this.uic2euim.getAttributeList()) != null) {

          for (int k = 0; k < attrList.size(); k++) {

            Attribute attr = (Attribute) attrList.get(k);
            List attrClusterList = null;
            if ((attrClusterList = attr.getAttrClusterList()) != null) {

              AttrCluster attrCluster = (AttrCluster) attrClusterList.get(0);
              // Orders are compared ignoring case, and an attribute whose first AttrCluster has no
              // order is never attached.
              if (attrCluster.getOrder() != null && 
            		attrCluster.getOrder().equalsIgnoreCase(cluster.getOrder())) {

                cluster.addAttrField(attr);

              }

            }

          }

        }

      }

    } else {

      File f = uic2euim.getReferenceObject().getFileElement();
      throw new JobException("No Clusters were found within the source file " +  f.toString());
   

    }

  }

  /**
   * This method will setup the properties file for each of the Entities.
   * This is required to provide human readable 'at run time' labels (names)
   * and descriptions for each element of the .EUIM XML.
   * 
   * @throws JobException
   */
  public void outputPropertiesFile() throws JobException {

    File f = uic2euim.getReferenceObject().getFileElement();

    // regex
    RegExpression regex = new RegExpression(f.getName(), "UIC");
    // get the name of the file without the UIC and the .xml
    String fileName = regex.replaceStr("");
    // The name is cut at the first ".xml" after "UIC" is replaced by an empty string, so
    // "PersonUIC.xml" gives the base name "Person"; a name without ".xml" makes indexOf return -1,
    // and substring then throws StringIndexOutOfBoundsException.
    String baseName = fileName.substring(0, fileName.indexOf(".xml"));

    // With the target directory "out/", this gives "out/Person.properties"; FileWriter overwrites
    // any existing file.
    File outputFile = new File(uic2euim.getTargetDirectory() + baseName + ".properties");
    try (FileWriter fstream = new FileWriter(outputFile);
        BufferedWriter out = new BufferedWriter(fstream)) {

      // Writes each group's lines in propMap order, one per line, such as "Cluster2.Label=Address"
      // followed by "Cluster2.Field1.Label=Street".
      Iterator mapIt = propMap.keySet().iterator();

      while (mapIt.hasNext()) {

        String head = (String) mapIt.next();

        LinkedHashMap groupMap = (LinkedHashMap) propMap.get(head);

        Iterator groupIt = groupMap.keySet().iterator();

        while (groupIt.hasNext()) {

          String field = (String) groupIt.next();
          String value = (String) groupMap.get(field);

          out.write(value + "\n");

        }
      }

      // Help lines follow as one section after a blank line and a comment header, sorted through
      // the TreeMap by cluster order string.
      out.write("\n# Help Tags\n");

      mapIt = helpTreeMap.keySet().iterator();

      while (mapIt.hasNext()) {

        String key = (String) mapIt.next();
        LinkedList helpList = (LinkedList) helpTreeMap.get(key);
        for (int i = 0; i < helpList.size(); i++) {

          String field = (String) helpList.get(i);

          out.write(field + "\n");

        }

      }

    } catch (UnsupportedEncodingException uee) {
      // UnsupportedEncodingException and FileNotFoundException are both subclasses of IOException,
      // so their handlers must come before the IOException handler; each handler wraps the cause
      // in a JobException.
      JobException je = new JobException(uee);
      je.addMessage("An UnsupportedEncodingException was thrown during an XML write action : "
          + uee.getMessage());
      throw je;
    } catch (FileNotFoundException fnfe) {
      JobException je = new JobException("A FileNotFoundException was thrown during an XML write action : " + fnfe.getMessage());
      je.addException(fnfe);
      throw je;
    } catch (IOException ioe) {
      JobException je = new JobException(ioe);
      je.addMessage("An IOException was thrown during an XML write action : " + ioe.getMessage());
      throw je;
    }

  }

  /**
   * Builds the DOM from the top down through XMLAPI and reads attrMap for the fields, so
   * identifyProperties must run first; a cluster with no entry in attrMap gets an empty Cluster
   * element.
   */
  public void outputEUIMFile() throws JobException {

    XMLAPI api = XMLAPI.getInstance();
    api.createDOMModel();

    api.createDocument("Entity");
    // These three attributes are added right after the document is created, with no element
    // argument, and carry the entity's logical name as displayName, plus its short name and name.
    api.addNodeAttribute("displayName", uic2euim.getLogicalname());
    api.addNodeAttribute("shortName", uic2euim.getShortName());
    api.addNodeAttribute("name", uic2euim.getName());

    Element uiElement = api.createNode("UserInterface", null);
    // Sitemap
    Element sitemap = api.createNode("Sitemap", uiElement);
    // Only the first Sitemap is used; each of its ProductDelivery and IntegratedCase entries
    // becomes a child element carrying its category.
    Sitemap sitemapObj = (Sitemap) uic2euim.getSitemapList().get(0);
    // Sitemap
    List secRowList = null;
    if ((secRowList = sitemapObj.getProductDeliveryList()) != null) {
      for (int x = 0; x < secRowList.size(); x++) {
        ProductDelivery productDelivery = (ProductDelivery) secRowList.get(x);
        Element secRow = api.createNode("ProductDelivery", sitemap);
        api.addNodeAttribute(secRow, "category", productDelivery.getCategory());
      }

    }

    if ((secRowList = sitemapObj.getIntegratedCaseList()) != null) {
      for (int x = 0; x < secRowList.size(); x++) {
        IntegratedCase intg = (IntegratedCase) secRowList.get(x);
        Element intgRow = api.createNode("IntegratedCase", sitemap);
        api.addNodeAttribute(intgRow, "category", intg.getCategory());
      }

    }

    Element clustersElement = api.createNode("Clusters", uiElement);

    List clusterList = uic2euim.getClusterList();
    for (int i = 0; i < clusterList.size(); i++) {

      Cluster cluster = (Cluster) clusterList.get(i);

      Element clusterElement = api.createNode("Cluster", clustersElement);

      if (cluster.getDescription() != null) {

        api.addNodeAttribute(clusterElement, "description",
            cluster.getDescription());
      }

      if (cluster.getLabel() != null) {

        api.addNodeAttribute(clusterElement, "label",
            cluster.getLabel());
      }

      if (cluster.getNumCols() != null) {

        api.addNodeAttribute(clusterElement, "numCols",cluster.getNumCols());

      }

      // The cluster's own order string is the lookup key, so only attributes whose AttrCluster
      // order equals it exactly appear here; they keep attribute-list order because the inner maps
      // are LinkedHashMaps.
      if (attrMap.containsKey(cluster.getOrder())) {

        LinkedHashMap fieldMap = (LinkedHashMap) attrMap.get(cluster.getOrder());
        Iterator fieldIt = fieldMap.keySet().iterator();

        while (fieldIt.hasNext()) {

          String field = (String) fieldIt.next();

          Attribute attr = (Attribute) fieldMap.get(field);

          Element fieldElement = api.createNode("Field", clusterElement);
          // Each Field attribute is written only when its value is non-null, so absent source
          // values are left off rather than written as empty strings.
          if (attr.getName() != null) {

            api.addNodeAttribute(fieldElement, "columnName", attr.getName());

          }

          if (attr.getFieldLabel() != null) {

            api.addNodeAttribute(fieldElement, "label", attr.getFieldLabel());

          }

          if (attr.getModify() != null) {

            api.addNodeAttribute(fieldElement, "modify", attr.getModify());

          }

          if (attr.getView() != null) {

            api.addNodeAttribute(fieldElement, "view", attr.getView());

          }

          if (attr.getMetaType() != null) {

            api.addNodeAttribute(fieldElement, "metatype",attr.getMetaType());

          }
          if (attr.getMandatory() != null) {

            api.addNodeAttribute(fieldElement, "mandatory",attr.getMandatory());

          }
          if (attr.getDisplay() != null) {

            api.addNodeAttribute(fieldElement, "display", attr.getDisplay());

          }
          // Case Participant
          if (attr.getCaseParticipantList() != null) {

            // Only the first CaseParticipant is written, and under it only the first
            // CreateCaseParticipant and the first SearchType; further entries in those lists are
            // dropped.
            CaseParticipant cp = (CaseParticipant) (attr.getCaseParticipantList().get(0));
            Element cpElement = api.createNode("CaseParticipant",fieldElement);

            if (cp.getCreate() != null) {

              api.addNodeAttribute(cpElement, "create", cp.getCreate());
            }
            if (cp.getModify() != null) {

              api.addNodeAttribute(cpElement, "modify", cp.getModify());
            }
            if (cp.getName() != null) {

              api.addNodeAttribute(cpElement, "name", cp.getName());
            }
            if (cp.getReadOnly() != null) {

              api.addNodeAttribute(cpElement, "readOnly", cp.getReadOnly());
            }
            if (cp.getCreateCaseParticipantList() != null) {

              CreateCaseParticipant ccp = (CreateCaseParticipant) (cp.getCreateCaseParticipantList().get(0));

              Element ccpElement = api.createNode("CreateCaseParticipant",cpElement);

              api.addNodeAttribute(ccpElement, "participantType", ccp.getParticipantType());
              api.addNodeAttribute(ccpElement, "roleType", ccp.getRoleType());

            }

            if (cp.getSearchTypeList() != null) {

              SearchType searchType = (SearchType) cp.getSearchTypeList().get(0);
              Element searchElement = api.createNode("SearchType", cpElement);
              api.addNodeAttribute(searchElement, "type", searchType.getType());

            }

          }

        }
      }
    }
    /**
     * Now the relationships
     */
    List relationshipsList = uic2euim.getRelationshipsList();
    if (relationshipsList != null) {
      // Only the first Relationships bean is read.
      Relationships relationshipsBean = (Relationships) relationshipsList.get(0);
      List children = null;
      List associated = null;
      if (relationshipsBean.getChildList() != null) {
        children = relationshipsBean.getChildList();
      }
      if (relationshipsBean.getAssociatedList() != null) {
        associated = relationshipsBean.getAssociatedList();
      }
      Element navigation = null;
      // The Navigation element exists only when there are children or associations, so a
      // Relationships bean with neither adds nothing under UserInterface.
      if(associated!=null || children!=null)
      {
    	  navigation = api.createNode("Navigation", uiElement);
      }
      if (children != null) {
        for (int i = 0; i < children.size(); i++) {
          Child child = (Child) children.get(i);
          // A child gets a Buttons entry only when its UICreate value is "Yes", in any case; other
          // children are left out.
          if (child.getUICreate() != null && child.getUICreate().equalsIgnoreCase("Yes")) {

            Element button = api.createNode("Buttons", navigation);
            String name = child.getName();
            api.addNodeAttribute(button, "name", name);
            api.addNodeAttribute(button, "relationship", "child");

          }
        }
      }
      Element hierarchy = null;
      if (associated != null) {
        for (int i = 0; i < associated.size(); i++) {
          Associated assoc = (Associated) associated.get(i);
          // Every association gets a button, named by its From value, or by its To value when From
          // is null.
          Element button = api.createNode("Buttons", navigation);
          String name;
          if (assoc.getFrom() != null) {
            name = assoc.getFrom();
          } else {
            name = assoc.getTo();
          }
          api.addNodeAttribute(button, "name", name);
          api.addNodeAttribute(button, "relationship", "association");
        }
      }
      if (associated != null) {
        // Hierarchy is created whenever the association list exists, even when no entry has
        // DisplayInHierarchy set to "Yes" and the element stays empty.
        hierarchy = api.createNode("Hierarchy", uiElement);
        for (int i = 0; i < associated.size(); i++) {

          Associated assoc = (Associated) associated.get(i);

          if (assoc.getDisplayInHierarchy().equalsIgnoreCase("Yes")) {
            Element link = api.createNode("Link", hierarchy);
            String name;
            if (assoc.getFrom() != null) {
              name = assoc.getFrom();
            } else {
              name = assoc.getTo();
            }
            api.addNodeAttribute(link, "name", name);
            api.addNodeAttribute(link, "relationship", "association");
          }
        }
      }
    }
    File f = uic2euim.getReferenceObject().getFileElement();

    RegExpression regex = new RegExpression(f.getName(), "UIC");

    String fileName = regex.replaceStr("");

    // The naming is the same as in outputPropertiesFile, so "PersonUIC.xml" with the target "out/"
    // gives "out/Person.euim" beside "out/Person.properties".
    String baseName = fileName.substring(0, fileName.indexOf(".xml"));

    File outputFile = new File(uic2euim.getTargetDirectory() + baseName + ".euim");

    api.writeModelToFile(outputFile);

  }

}
