/*
 * Holds the name and relationship values of an EUIMButton element. The constructor registers the
 * element name and error prefix with the inherited pattern, and checkRequirements passes this
 * instance to the inherited check.
 */
package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * This is the button class that gets populated by the EUIMButton xml element.
 * 
 *
 */
public class EUIMButton extends XDTPattern {

  /**
   * Prefix registered through setErrorTitle; it names the source file and the element.
   */
  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMButton: ";

  public String name;
  public String relationship;

  public EUIMButton() {

    super();
    setRequirements("EUIMButton");
    setErrorTitle(errorTitle);
  }

  public String getName() {

    return this.name;
  }

  public void setName(String name) throws JobException {

    this.name = name;
  }

  public String getRelationship() {

    return this.relationship;
  }

  public void setRelationship(String relationship) throws JobException {

    this.relationship = relationship;
  }

  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

}
