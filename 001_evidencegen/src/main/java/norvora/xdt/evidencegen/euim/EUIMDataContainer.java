package norvora.xdt.evidencegen.euim;

import norvora.xdt.evidencegen.patterns.EUIMEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * This class manages a data store implementation for euim entities. Where
 * this class uses a Map data structure to pin point euim entities to their
 * names.
 *
 */
public class EUIMDataContainer {

  //__________________________________________________________________________
  /**
   * Adds the EUIM entity to the store under its name.
   *
   * @param eUIMEntity
   *          the EUIM entity to store
   */
  public void addEuimEntity(EUIMEntity eUIMEntity) {

    //get the name of the euim name
    String key = eUIMEntity.getName();
    //then add the euim Property Instance to the HashMap under that key.
    euimEntityHMap.put(key, eUIMEntity);
  }

  //__________________________________________________________________________
  /**
   * A map that holds the relation between the euim object names and the
   * matching EUIMEntity.
   */
  private Map euimEntityHMap = new HashMap();

  //__________________________________________________________________________
  /**
   * Returns the euim entity stored under the given name, or null if there is
   * none.
   *
   * @param strMatchEUIM
   *          the name of the euim entity
   */
  public EUIMEntity matchEUIM(String strMatchEUIM) {

    //match the euim object name to a euim entity
    return (EUIMEntity) euimEntityHMap.get(strMatchEUIM);

  }
  
}
