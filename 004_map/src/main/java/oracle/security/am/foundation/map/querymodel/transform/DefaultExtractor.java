package oracle.security.am.foundation.map.querymodel.transform;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.exceptions.ExtractionException;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.querymodel.AttributeDescriptor;
import oracle.security.am.foundation.map.resource.LoggingMessageKeys;
import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * Used to get values from attribute properties. Uses the naming convention 
 * of prepending 'is' or 'get' to the property name to create the method name.
 */
public class DefaultExtractor implements ValueExtractor
{
  private static final long serialVersionUID = 1L;
  private static Logger logger = OAMLogger.getLogger(Component.FNDA);
  private String id;
  private String name;
  
  /**
   * Creates a new Extractor.
   */
  public DefaultExtractor()
  {
    name = "";
    id = "";
  }
  
  /**
   * Creates an Extractor, and sets name from the supplied 
   * {@link AttributeDescriptor}.
   * @param attr attribute descriptor
   */
  public DefaultExtractor(AttributeDescriptor attr)
  {
    // Name is the derived method name, for example "getStatus" or "isEnabled", while id keeps the
    // bare attribute name such as "Status".
    name = toMethodName(attr);
    id = attr.getName();
  }
  
  /**
   * Extracts the attribute value using the instance name and the given attribute.
   * @param obj object instance containing the attribute
   * @return value of the attribute
   * @throws ExtractionException for failure during value extraction
   */
  public Object extract(Object obj) throws ExtractionException
  {
    Object result = null;
    try
    {
      if (obj != null)
      {
        Class clz = obj.getClass();
        // The lookup takes no parameters, so only a public no-argument getter matches.
        Method m = clz.getMethod(name);
        result = m.invoke(obj);
      }
    }
    catch (Exception e)
    {
      MapRuntimeException mre = new MapRuntimeException(LoggingMessageKeys.EXTRACTION_FAILURE,
          name);
      logger.log(Level.WARNING,LoggingMessageKeys.EXTRACTION_FAILURE, mre);
      throw new ExtractionException(mre.getMessage(), e);
    }
    return result;
  }

  /** Determines whether the DefaultExtractor obj is equal to this object.
   * Comparision is based on matching names.
   * @return true if both objects are DefaultExtractor objects and names are identical,
   * else false
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof DefaultExtractor)
    {
      return this.name.equals(((DefaultExtractor) obj).getName());
    }
    return false;
  }

  /** Returns the hashed value of the attribute name.
   * @return hashcode of the name property
   */
  public int hashCode()
  {
    return name.hashCode();
  }

  /**
   * Sets the name of the attribute
   * @param name string representation of the attribute
   */  
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Gets the name of the attribute
   * @return attribute name   
   */
  public String getName()
  {
    return name;
  }

  /**
   * Returns string representation of the DefaultExtractor. This will be the class 
   * name appended with the attribute name.
   * @return string representation of this object
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append(DefaultExtractor.class.getName());
    buf.append(".");
    buf.append(getName());

    return buf.toString();
  }
  
  /**
   * Returns the attribute name prepended with either 'is' or 'get' 
   * according to the Java Bean naming convention.
   * @param ad {@link AttributeDescriptor} to get the extractor name for
   * @return attribute name 
   */
  public static String toMethodName(final AttributeDescriptor ad)
  {
    return ad.getType().equals(Boolean.class) ? "is" + ad.getName() : "get"
        + ad.getName();
  }

  /**
   * Returns the id for this object.
   */
  public String getID()
  {
    return id;
  }

  /**
   * Set id attribute for this object.
   */  
  public void setId(String id)
  {
    this.id = id;
  } 
}
