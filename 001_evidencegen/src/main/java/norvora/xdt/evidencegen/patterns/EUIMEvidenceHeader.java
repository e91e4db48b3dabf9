package norvora.xdt.evidencegen.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

/**
 * This is the evidenceHeader class that gets populated by the EUIMEvidenceHeader xml element.
 * 
 *
 */
public class EUIMEvidenceHeader extends XDTPattern {

  private static final String errorTitle = "EUIMTOEVIDENCE.xml: element EUIMEvidenceHeader: ";

  /**
   * Carries no attributes of its own. EvidenceEntity skips it when collecting related
   * participants.
   */
  public EUIMEvidenceHeader() {

    super();
    setRequirements("EUIMEvidenceHeader");
    setErrorTitle(errorTitle);
  }

  protected void checkRequirements() throws JobException {

    super.checkRequirements(this);
  }

}
