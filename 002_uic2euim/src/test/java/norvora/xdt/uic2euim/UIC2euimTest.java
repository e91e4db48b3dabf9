/*
 * Runs the UIC2EUIM rule set on one UIC document, with the temporary folder as targetDir, and
 * checks the Person.euim and Person.properties files written there. The main test reads the
 * example PersonUIC.xml by a path relative to the working directory. The failure tests write a
 * small Broken entity whose body each test chooses, and they expect a JobException naming the
 * problem.
 */
package norvora.xdt.uic2euim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import norvora.tool.central.XDT;
import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.nio.file.Files;

import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class UIC2euimTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private void runJob(File uic) throws Exception {
    // The target folder is passed with a trailing separator, and the outputs are then looked up
    // directly inside the temporary folder.
    XDT.run(new String[] {"UIC2EUIM.xml", uic.getPath(),
        "targetDir=" + folder.getRoot() + File.separator});
  }

  private String xpath(File file, String expression) throws Exception {
    return XPathFactory.newInstance().newXPath()
        .evaluate(expression, new InputSource(file.toURI().toString()));
  }

  @Test
  public void writesEuimAndPropertiesOfTheExamplePerson() throws Exception {
    runJob(new File("../example/uic/PersonUIC.xml"));

    File euim = new File(folder.getRoot(), "Person.euim");
    assertEquals("Person", xpath(euim, "/Entity/@name"));
    assertEquals("Person", xpath(euim, "/Entity/@displayName"));
    assertEquals("PER", xpath(euim, "/Entity/@shortName"));
    assertEquals("PD1", xpath(euim, "//Sitemap/ProductDelivery/@category"));
    assertEquals("IC1", xpath(euim, "//Sitemap/IntegratedCase/@category"));

    String cluster1 = "//Clusters/Cluster[1]";
    // Cluster labels and descriptions in the EUIM are property keys built from the cluster
    // position, for example Cluster1.Label, while their texts go to Person.properties.
    assertEquals("Cluster1.Label", xpath(euim, cluster1 + "/@label"));
    assertEquals("Cluster1.Description", xpath(euim, cluster1 + "/@description"));
    assertEquals("2", xpath(euim, cluster1 + "/@numCols"));
    assertEquals("3", xpath(euim, "count(" + cluster1 + "/Field)"));
    assertEquals("Cluster1.Field2.Label", xpath(euim, cluster1 + "/Field[2]/@label"));
    assertEquals("dateOfBirth", xpath(euim, cluster1 + "/Field[2]/@columnName"));
    String participant = cluster1 + "/Field[3]/CaseParticipant";
    assertEquals("Employer", xpath(euim, participant + "/@name"));
    assertEquals("Yes", xpath(euim, participant + "/@create"));
    assertEquals("Employer", xpath(euim, participant + "/CreateCaseParticipant/@roleType"));
    assertEquals("Employer", xpath(euim, participant + "/SearchType/@type"));
    // the COMMENTS attribute has a field but no label
    assertEquals("comments", xpath(euim, "//Clusters/Cluster[2]/Field/@columnName"));
    // A missing attribute reads as an empty string here, so this checks that no label key was
    // written.
    assertEquals("", xpath(euim, "//Clusters/Cluster[2]/Field/@label"));

    assertEquals("2", xpath(euim, "count(//Navigation/Buttons)"));
    assertEquals("child", xpath(euim, "//Navigation/Buttons[@name='Income']/@relationship"));
    assertEquals("association",
        xpath(euim, "//Navigation/Buttons[@name='Household']/@relationship"));
    assertEquals("Household", xpath(euim, "//Hierarchy/Link/@name"));

    // The exact text fixes the order: all label and description keys come first, then a blank line
    // and a Help Tags section. That section has one .Help key per label, left empty where the UIC
    // gives no help, as for Field2 and Cluster2.
    assertEquals("Cluster1.Label=Personal Details\n"
        + "Cluster1.Description=Who the person is\n"
        + "Cluster1.Field1.Label=First Name\n"
        + "Cluster1.Field2.Label=Date of Birth\n"
        + "Cluster1.Field3.Label=Employer\n"
        + "Cluster2.Label=Comments\n"
        + "\n# Help Tags\n"
        + "Cluster1.Field1.Label.Help=The first name of the person\n"
        + "Cluster1.Field2.Label.Help=\n"
        + "Cluster1.Field3.Label.Help=The employer of the person\n"
        + "Cluster2.Label.Help=\n",
        Files.readString(new File(folder.getRoot(), "Person.properties").toPath()));
  }

  private void assertJobFails(String entityBody, String expected) throws Exception {
    // newFile fails if the file already exists, so each test may call this helper only once.
    File uic = folder.newFile("BrokenUIC.xml");
    // Every broken entity keeps the same valid IntegratedCase sitemap, so only the body differs
    // between failure tests.
    Files.writeString(uic.toPath(), "<Entity name=\"Broken\">" + entityBody
        + "<Sitemap><IntegratedCase category=\"IC1\"/></Sitemap></Entity>");
    try {
      runJob(uic);
      fail("the job should fail");
    } catch (JobException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }
  }

  @Test
  public void failsWithoutClusters() throws Exception {
    assertJobFails("<Attribute name=\"a\" fieldLabel=\"A\"><AttrCluster order=\"1\"/></Attribute>",
        "No Clusters were found within the source file");
  }

  @Test
  public void failsWhenAnAttributeNamesNoCluster() throws Exception {
    // The only cluster has order 1 while the attribute points at order 2, and the message names
    // the attribute by its fieldLabel A.
    assertJobFails("<Clusters><Cluster order=\"1\" label=\"One\"/></Clusters>"
        + "<Attribute name=\"a\" fieldLabel=\"A\"><AttrCluster order=\"2\"/></Attribute>",
        "No prop group found for attribute A");
  }
}
