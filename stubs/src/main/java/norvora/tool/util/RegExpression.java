/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.util;

public class RegExpression {

  private final String input;

  private final String regex;

  public RegExpression(String input, String regex) {
    this.input = input;
    this.regex = regex;
  }

  /**
   * The input with every match of the regular expression replaced.
   */
  public String replaceStr(String replacement) {
    return input.replaceAll(regex, replacement);
  }
}
