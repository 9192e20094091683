/*
 * Orders Map.Entry objects by an Integer setting inside each entry's value, "LoadOrder" unless
 * another field name is given, and uses the entry key as a tie-breaker. The value may be a map
 * itself or a ReferenceObject wrapping a map.
 */
package oracle.security.am.admin.config.util;

import java.util.Comparator;
import java.util.Map;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;

import org.eclipse.higgins.configuration.xml.ReferenceHandler;

/**
 * Comparator will sort based on integer fields
 **/
public class OrderComparator 
                      implements Comparator
{
  private static final Logger logger = Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());
  private final static String defaultOrdinalField = "LoadOrder";
  private final String ordinalField;
  
  public OrderComparator() 
  {
    this.ordinalField = defaultOrdinalField;
  }

  public OrderComparator (String anOrdinalField) 
  {
    ordinalField = anOrdinalField;
  }

  public int compare(Object o1, Object o2) 
  {
    Integer i1 = getLoadOrder(o1);
    Integer i2 = getLoadOrder(o2);
    // Example: an entry "b" with LoadOrder 2 sorts before an entry "a" that has none, because the
    // missing order becomes Integer.MAX_VALUE. Two entries with equal order fall back to key
    // order, "a" before "b".
    int result = i1.compareTo(i2);
    if (0 == result) 
    {
      result = getKey(o1).compareTo(getKey(o2));
    }
    return result;
  }

  private Integer getLoadOrder(Object obj) 
  {
    Integer result = null;
    try 
    {
      @SuppressWarnings("unchecked")
      Map.Entry<String, Object> entry = (Map.Entry) obj;
      Object valueMap = entry.getValue();
      Map<String, Object> settings = null;
      // Any other value type leaves settings null, so the entry gets the default order.
      if(valueMap instanceof Map)
      {
          settings = (Map<String,Object>)valueMap;
      }
      else if(valueMap instanceof ReferenceHandler.ReferenceObject)
      {
          settings = (Map)((ReferenceHandler.ReferenceObject)valueMap).getContainedObject();
      }
      
      if(settings != null)
      {
          Object value = settings.get(ordinalField);
          // A value that is not an Integer, such as the String "5", counts as a missing field.
          if (value instanceof Integer) 
          {
            result = (Integer) value;
          }
      }
    }
    finally 
    {
      // The finally block supplies the MAX_VALUE default. A ClassCastException from an object that
      // is not a Map.Entry, or from a contained object that is not a Map, still reaches the
      // caller.
      if (null == result) 
      {
            result = Integer.MAX_VALUE;
      }
    }
    return result;
  }

  private String getKey(Object obj) 
  {
    @SuppressWarnings("unchecked")
    Map.Entry<String, Map<String,Object>> entry = (Map.Entry) obj;
    return entry.getKey();
  }
}
