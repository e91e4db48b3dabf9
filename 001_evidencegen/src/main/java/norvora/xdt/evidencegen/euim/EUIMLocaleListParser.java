package norvora.xdt.evidencegen.euim;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class used by the EUIMPropertiesByLocale to provide a complete list of the
 * locales that need to be searched to extract properties values.
 * 
 * 
 */
public class EUIMLocaleListParser {

  // _______________________________________________________________________
  /**
   * Reads the Locales from the Property list
   * 
   */
  public EUIMLocaleListParser() {

    String localeList = null;
    // comma seperated list of locales.
    String locale = null;

    // LOCALE_LIST is read once, here. Changing the system property later does not affect this
    // instance.
    localeList = System.getProperty("LOCALE_LIST");

    // init the vector to be returned
    localeListVector = new Vector();

    // the default locale is at the start of the list.
    localeListVector.add("");

    // process the set locales.
    if (localeList != null) {

      // "en_US,fr" gives "", "_en_US", "_fr". StringTokenizer skips empty tokens but keeps spaces,
      // so " fr" becomes "_ fr".
      StringTokenizer st = new StringTokenizer(localeList, ",");

      // read the locales from the java opts and add them to the vector
      while (st.hasMoreTokens()) {
        locale = st.nextToken();

        localeListVector.add("_" + locale);
      }
    }

  }

  // _______________________________________________________________________

  /**
   * Get the Iterator for the List of Locales that have been defined in the
   * 'LOCALE_LIST' variable in Java Opts. Also includes the default locale first.
   * 
   */
  public Iterator getIterator() {

    // Every call returns a new iterator, and it always starts with the default "" entry.
    return localeListVector.iterator();

  }

  // _______________________________________________________________________

  /**
   * The <code> localeListVector </code> member.
   * 
   */
  private List localeListVector = null;

}
