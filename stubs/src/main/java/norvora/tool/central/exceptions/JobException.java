/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.central.exceptions;

/**
 * The error a job reports to the host. Lines added with addMessage follow the first message.
 */
public class JobException extends Exception {

  private String addedLines = "";

  public JobException(String message) {
    super(message);
  }

  public JobException(Throwable cause) {
    super(cause);
  }

  public void addMessage(String line) {
    addedLines += "\n" + line;
  }

  public void addException(Exception cause) {
    initCause(cause);
  }

  @Override
  public String getMessage() {
    return super.getMessage() + addedLines;
  }
}
