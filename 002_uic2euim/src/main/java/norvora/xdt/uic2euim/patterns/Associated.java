package norvora.xdt.uic2euim.patterns;

import norvora.tool.central.XDTPattern;
import norvora.tool.central.exceptions.JobException;

public class Associated extends XDTPattern {
  
  // the error pattern - do not change
  private final static String errorTitle = "UIC2EUIM.xml: element Associated: ";
  
  // elements
  
  public String
    to,
    from,
	displayInHierarchy
    ;
  
  // the constructor
  public Associated() {
    // The element name passed here is the same one that errorTitle names. Keep the two in step if
    // the element is renamed.
    setRequirements("Associated");
    setErrorTitle(errorTitle);
  }
    
  // Property getter: To
  public String getTo() {
	  return to;
  }

  
  // Property setter: To
 
  public void setTo (String to) throws JobException {
	  // Stored as given, null included. Nothing here throws, although JobException is declared.
	  this.to = to;
  }

  // Property getter: From
  public String getFrom() {
	  return from;
  }

  
  // Property setter: From
 
  public void setFrom (String from) throws JobException {
	  this.from = from;
  }

//Property getter: DisplayInHierarchy
  public String getDisplayInHierarchy() {
	  return displayInHierarchy;
  }

  
  // Property setter: DisplayInHierarchy
 
  public void setDisplayInHierarchy (String displayInHierarchy) throws JobException {
	  this.displayInHierarchy = displayInHierarchy;
  }
  
  
  // this pattern has to check for any required attributes or child elements
  @Override
  public void checkRequirements() throws JobException {
    // Relationships.addAssociated calls this before storing the instance, so a JobException here
    // keeps it out of associatedList.
    super.checkRequirements(this);
  }
}
