/*
 * Runs the server evidence job end to end. Setup writes an EUIM file and properties files into a
 * fresh temporary folder. runJob calls XDT with the SERVEREVIDENCE.xml rule set, the example
 * PersonEntity.xml and name=value arguments, and xpath reads the generated XML back. Failure tests
 * first remove arguments or change files. LOCALE_LIST is set before each test and cleared after
 * it, so it never leaks into other tests in the same JVM.
 */
package norvora.xdt.evidencegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import norvora.tool.central.XDT;
import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPathFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class EvidenceGenerationTest {

  /**
   * One Person entity used by most assertions: an IntegratedCase sitemap and a two-column cluster
   * holding a text field, a participant-creating employer field, a skip field, a header and a link
   * field. It also has child, associated and external-link navigation.
   */
  private static final String EUIM = "<Entity name=\"Person\" displayName=\"Person\""
      + " shortName=\"PER\" label=\"Entity.Label\">"
      + "<UserInterface saveAndNewButton=\"Yes\">"
      + "<Sitemap><IntegratedCase category=\"IC1\"/></Sitemap>"
      + "<Clusters><Cluster label=\"Cluster1.Label\" numCols=\"2\">"
      + "<Field columnName=\"firstName\" label=\"Cluster1.Field1.Label\" metatype=\"STRING\"/>"
      + "<Field columnName=\"employerID\" label=\"Cluster1.Field2.Label\">"
      + "<CaseParticipant name=\"Employer\" create=\"Yes\" fullCreateParticipant=\"Yes\">"
      + "<CreateCaseParticipant participantType=\"Employer\" roleType=\"EmployerRole\"/>"
      + "<SearchType type=\"Employer\"/></CaseParticipant></Field>"
      + "<SkipField/><EvidenceHeader/>"
      + "<LinkField pageName=\"Employer_view\" linkText=\"Open\" label=\"Cluster1.Link.Label\"/>"
      + "</Cluster></Clusters>"
      + "<Navigation><Buttons name=\"Income\" relationship=\"child\"/>"
      + "<ViewAssociated name=\"Household\"/>"
      + "<SaveAddExternalLink pageName=\"Household_add\" displayName=\"Add\" label=\"Nav.Label\">"
      + "<Parameter fromParameter=\"caseID\" toParameter=\"id\" parameterSource=\"page\"/>"
      + "</SaveAddExternalLink></Navigation>"
      + "<Hierarchy><Link name=\"Household\" relationship=\"association\"/></Hierarchy>"
      + "<WizardSelectDescription type=\"Start\" description=\"Wizard.Label\"/>"
      + "</UserInterface></Entity>";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File output;

  /**
   * Keeps insertion order for runJob; JUnit makes a new test instance per method, so removals in
   * one test never reach another.
   */
  private final Map<String, String> arguments = new LinkedHashMap<String, String>();

  private void write(String name, String content) throws Exception {
    Files.writeString(new File(folder.getRoot(), name).toPath(), content);
  }

  @Before
  public void writeInputs() throws Exception {
    // Adds French as a locale, which is why the output holds '_fr' sections next to those of the
    // default locale ''.
    System.setProperty("LOCALE_LIST", "fr");
    write("Person.euim", EUIM);
    // Cluster1.Label is read back as 'Pay & Conditions', which parses only if the job escaped the
    // ampersand; the .Help key feeds the first field's Help element.
    write("Person.properties", "Cluster1.Label=Pay & Conditions\n"
        + "Cluster1.Field1.Label=First Name\nCluster1.Field1.Label.Help=Given name\n"
        + "Cluster1.Field2.Label=Employer\n# Cluster1.Link.Label=commented out\n");
    // Only the first field gets a French label, so the second must keep a single Label.
    write("Person_fr.properties", "Cluster1.Field1.Label=Prénom\n");
    write("general.properties", "Evidence.Period=Period\nEvidence.Period.Help=Dates\n");
    write("general_fr.properties", "Evidence.Period=Période\n");
    // No employment_fr file exists, so the French Properties must lack an Employment section.
    write("employment.properties", "Employment.Type=Type\n");
    output = new File(folder.getRoot(), "evidence-entities.xml");
    arguments.put("euims", folder.getRoot().getPath());
    arguments.put("package", "norvora.evidence");
    arguments.put("product", "Example");
    arguments.put("displayAltID", "TRUE");
    arguments.put("prefix", "EX");
    arguments.put("evidfile", output.getPath());
    arguments.put("propDirectory", folder.getRoot() + File.separator);
  }

  @After
  public void clearLocales() {
    System.clearProperty("LOCALE_LIST");
  }

  private void runJob() throws Exception {
    // Two leading slots hold the rule set and the input document, then one name=value string per
    // entry, so seven arguments give nine slots.
    String[] args = new String[arguments.size() + 2];
    args[0] = "SERVEREVIDENCE.xml";
    // Resolved against the working directory, so an example folder must sit one level up.
    args[1] = "../example/server/PersonEntity.xml";
    int i = 2;
    for (Map.Entry<String, String> argument : arguments.entrySet()) {
      args[i++] = argument.getKey() + "=" + argument.getValue();
    }
    XDT.run(args);
  }

  private String xpath(String expression) throws Exception {
    // Parses the output anew on each call; a path that matches no node gives an empty string.
    return XPathFactory.newInstance().newXPath()
        .evaluate(expression, new InputSource(output.toURI().toString()));
  }

  @Test
  public void joinsServerEntityEuimAndProperties() throws Exception {
    runJob();

    assertEquals("Yes", xpath("/EvidenceEntities/@displayAltID"));
    assertEquals("norvora.evidence", xpath("/EvidenceEntities/@package"));
    assertEquals("EX", xpath("/EvidenceEntities/@prefix"));
    String entity = "/EvidenceEntities/EvidenceEntity";
    assertEquals("Person", xpath(entity + "/@name"));
    assertEquals("IntegratedCase", xpath(entity + "/@caseType"));
    assertEquals("dateOfBirth", xpath(entity + "/BusinessDates/@startDate"));

    String relationships = entity + "/Relationships";
    assertEquals("Yes", xpath(relationships + "/@child"));
    assertEquals("No", xpath(relationships + "/@parent"));
    // Income is the only Buttons entry, and the Household association appears only under
    // Hierarchy, so Household is expected in the hierarchy with createButton No.
    assertEquals("Yes", xpath(relationships + "/Child[@name='Income']/@createButton"));
    assertEquals("INCOME", xpath(relationships + "/Child/@type"));
    assertEquals("Yes", xpath(relationships + "/Association/@displayInHierarchy"));
    assertEquals("No", xpath(relationships + "/Association/@createButton"));
    assertEquals("PersonHousehold", xpath(relationships + "/PreAssociation/@name"));
    assertEquals("Employer", xpath(relationships + "/Related/ParticipantType/@type"));

    String details = entity + "/ServiceLayer/RelatedParticipantDetails";
    assertEquals("Yes", xpath(entity + "/ServiceLayer/@createRelatedParticipant"));
    assertEquals("employerID", xpath(details + "/@columnName"));
    assertEquals("EmployerRole", xpath(details + "/@createRoleType"));
    assertEquals("Employer", xpath(details + "/ParticipantSearchType/@type"));

    assertEquals("readPerson", xpath(entity + "/EntityLayer/CachedOperation/@operationName"));
    assertEquals("Yes", xpath(entity + "/EntityLayer/Override/@customize"));

    String ui = entity + "/UserInterfaceLayer";
    assertEquals("Yes", xpath(ui + "/@saveAndNewButton"));
    assertEquals("Household", xpath(ui + "/ViewAssociated/@name"));
    assertEquals("id", xpath(ui + "/SaveAddExternalLink/Parameters/Parameter/@to"));
    assertEquals("Start", xpath(ui + "/WizardSelectDescription/@type"));
    assertEquals("IC1", xpath(ui + "/Sitemaps/Sitemap[@name='IntegratedCase']/@category"));
    String cluster = ui + "/Cluster";
    assertEquals("2", xpath(cluster + "/@numCols"));
    assertEquals("Pay & Conditions", xpath(cluster + "/Label[@locale='']/@value"));
    assertEquals("First Name", xpath(cluster + "/Field[1]/Label[@locale='']/@value"));
    assertEquals("Prénom", xpath(cluster + "/Field[1]/Label[@locale='_fr']/@value"));
    // The second field has no French entry, so no empty French Label may be added.
    assertEquals("1", xpath("count(" + cluster + "/Field[2]/Label)"));
    assertEquals("Given name", xpath(cluster + "/Field[1]/Help/@value"));
    assertEquals("Yes", xpath(cluster + "/Field[2]/@fullCreateParticipant"));
    assertEquals("6", xpath("count(" + cluster + "/Field[2]/Property)"));
    assertEquals("1", xpath("count(" + cluster + "/SkipField)"));
    assertEquals("1", xpath("count(" + cluster + "/EvidenceHeader)"));
    // The link field has no Parameter, yet an empty Parameters element must still be written.
    assertEquals("0", xpath("count(" + cluster + "/LinkField/Parameters/Parameter)"));
    assertEquals("1", xpath("count(" + cluster + "/LinkField/Parameters)"));

    // Static files are grouped per file, as General and Employment, under one Properties element
    // per locale, and .Help keys become Help children.
    assertEquals("Dates", xpath("//Properties[@locale='']/General/Evidence.Period/Help/@value"));
    assertEquals("Type", xpath("//Properties[@locale='']/Employment/Employment.Type/@value"));
    assertEquals("Période", xpath("//Properties[@locale='_fr']/General/Evidence.Period/@value"));
    assertEquals("0", xpath("count(//Properties[@locale='_fr']/Employment)"));
  }

  /**
   * fail throws an AssertionError, which the JobException catch lets through, so a job that
   * succeeds fails the test; on a mismatch the real message is shown.
   */
  private void assertJobFails(String expected) throws Exception {
    try {
      runJob();
      fail("the job should fail");
    } catch (JobException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }
  }

  @Test
  public void reportsTheFirstMissingArgumentByName() throws Exception {
    // With prefix and evidfile both gone, the message must name prefix; once euims is removed too,
    // its own message is expected instead, so euims is checked first.
    arguments.remove("prefix");
    arguments.remove("evidfile");
    assertJobFails("'prefix' argument is missing");
    arguments.remove("euims");
    assertJobFails("The euims argument was not found");
  }

  @Test
  public void needsTheDefaultStaticPropertiesOnly() throws Exception {
    // Without general_fr the job still succeeds and just drops the French General section; the
    // default general file, however, is required.
    new File(folder.getRoot(), "general_fr.properties").delete();
    runJob();
    assertEquals("0", xpath("count(//Properties[@locale='_fr']/General)"));

    new File(folder.getRoot(), "general.properties").delete();
    assertJobFails("The general properties file was not found");
  }

  @Test
  public void refusesAStaticPropertyNameNotStartingWithALetter() throws Exception {
    // Overwrites the file from writeInputs, so its only key starts with a digit and must be
    // rejected by name.
    write("employment.properties", "1Type=Type\n");
    assertJobFails("invalid property, named as follows, 1Type");
  }
}
