package oracle.security.am.foundation.map.querymodel.impl;

import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.AttributeOperationMap;
import oracle.security.am.foundation.map.resource.LoggingResourceBundle;

/**
 * <p><b>DefaultAttributeOperationMap</b></p>
 *
 * <p>Utility class used to determine the valid operations for an Attribute type.</p>
 *
 */
public class DefaultAttributeOperationMap implements AttributeOperationMap
{
	private static Logger logger = OAMLogger.getLogger(Component.FNDA);

	/**
	 * The default properties file that is used to populate the <code>OPERATION_MAP</code>.
	 */
	public static final String ATTRIBUTE_OPERATIONS_MAP = "attribute-operations-map.properties";

	/**
	 * The key to this map is the Class type of the Attribute.  The value is
	 * a Set of <code>Operation</code> items that are allowed for the attribute.
	 */
	private final Map<Object, Set<Operation>> OPERATION_MAP;

    private static AttributeOperationMap instance;

	private final Set<Operation> strOpList = new HashSet<Operation>( Arrays.asList(
		Operation.EQUALS,
		Operation.STARTS_WITH,
		Operation.ENDS_WITH,
		Operation.CONTAINS,
		Operation.LIKE,
		Operation.IS_NULL,
		Operation.IS_UNSET	
		));

	private final Set<Operation> numberOpList = new HashSet<Operation>( Arrays.asList(
		Operation.EQUALS,
		Operation.BETWEEN,
		Operation.GREATER_THAN,
		Operation.LESS_THAN,
		Operation.IS_NULL,				
		Operation.IS_UNSET	
		));

	private final Set<Operation> booleanOpList = new HashSet<Operation>( Arrays.asList(
		Operation.EQUALS,
		Operation.IS_UNSET	
		));

	private final Set<Operation> dateOpList = new HashSet<Operation>( Arrays.asList(
		Operation.BETWEEN,
		Operation.GREATER_THAN,
		Operation.LESS_THAN,
		Operation.IS_NULL,				
		Operation.IS_UNSET	
		));

	/**
     * Static Initializer for this class.
     */
    static
    {
		// The single instance is built while the class loads, so the properties file is read only
		// once per class loader.
		instance = new DefaultAttributeOperationMap();
    }

	/**
	 * <p>The Constructor that initializes both instance attributes and the
	 * <code>OPERATION_MAP</code>.  The <code>OPERATION_MAP</code> may be populated
	 * from either a properties file if available, or from hardcoded defaults.</p>
	 * 
	 */
    protected DefaultAttributeOperationMap()
    {
    	Map<Object, Set<Operation>> map = new HashMap<Object, Set<Operation>>();
        loadMapFromProperties( map );
        // The map is wrapped as unmodifiable after loading, so the allowed operations cannot
        // change afterwards.
        this.OPERATION_MAP = Collections.unmodifiableMap(map);
    }
    
    /**
     * <p>Loads the passed in {@link Map}<code>&lt;Object={@link Class}, Set&lt;<code>{@link Operation}</code>&gt;&gt;<code>
     * from the defined properties file <code>ATTRIBUTE_OPERATIONS_MAP</code>.</p>
     * </p>If the file cannot be located, or cannot be read, then the passed
     * in Map will be populated with a set of default mappings.</p>
     * 
     * @param map The <code>{@link Map}</code> to populate.
     */
	private void loadMapFromProperties(final Map<Object, Set<Operation>> map)
	{
		// The file is looked up through the context class loader of the thread that first loads
		// this class.
		final ClassLoader cl = Thread.currentThread().getContextClassLoader();
        final URL url = cl.getResource( ATTRIBUTE_OPERATIONS_MAP );

        if( url != null )
		{
			logger.finer("Loading transforms from file:"+ATTRIBUTE_OPERATIONS_MAP );
			
            try
			{
                final Properties props = new Properties();
                try( final InputStream is = url.openStream() )
                {
                    props.load( is );
                }
                
                for( Map.Entry entry : props.entrySet() )
                {
                	// A line with a bad operation name is logged and skipped, and the other lines
                	// still load. If such a file yields no usable lines, the map stays empty and
                	// no defaults are added.
                	try
					{
                		final Set<Operation> oList = getOperationsForValue( entry.getValue().toString() );
	                    final Object mapKey = buildMapKey(entry.getKey().toString());
	                    map.put( mapKey, oList );
                	}
                	catch( Exception e )
                	{
                		final String msg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-04046"), entry.getValue(), entry.getKey());
        				logger.log(Level.WARNING,msg,e);
                	}
                }
            }
			catch( Exception e )
			{
				logger.log(Level.WARNING,"OAMSSA-04045");
				// A failure while reading the file discards any lines already loaded and uses only
				// the defaults, so the map is never half from the file and half from the defaults.
				map.clear();
				loadDefaults(map);
			}
		}
		else
        {
            logger.log(Level.WARNING,"OAMSSA-04045");
			loadDefaults(map);
        }
	}

	/**
	 * <p>Returns a Set&lt;Operation&gt; by parsing the passed in value
	 * which is a comma delimeted list of {@link Operation}'s.  Note that
	 * each {@link Operation} in the passed in String should convert to
	 * an <code>Operation</code> instance.</p>
	 *
	 * @param value A comma delimeted {@link String} of Operations values.
	 * @return a Set&lt;Operation&gt; of valid operations.
	 */
	private Set<Operation> getOperationsForValue(String value)

	{
		final Set<Operation> result = new HashSet<Operation>();

		// Convert the values to Operations;
		final String[] items = value.split(",");
		for(String item : items )
		{
			// Every item must match an Operation constant name exactly after trimming. For example
			// "EQUALS, LIKE" gives EQUALS and LIKE, while an empty item, as in "EQUALS,,LIKE",
			// throws and makes the caller skip the whole line.
			final Operation op = Operation.valueOf(item.trim());
			result.add(op);
		}

		return result;
	}

	

	/**
	 * <p>Creates the Object to use as the key for the map based on the
	 * value of strKey.  If the value of strKey exists on the Classpath, this
	 * method will return the Class object represented by the name.  If not,
	 * then the actual string is returned.  This has the affect of creating
	 * a key for this map that represents either a JVM object itself like
	 * {@link String} or anotther <code>Class</code> object, or the name of 
	 * an <code>Enumeration</code>.</p>
	 *
	 *
	 * @param strKey The key from the Properties file.
	 */
	private Object buildMapKey(final String strKey)
	{
		Object mapKey = null;

		try
		{
			// A key that names a loadable class becomes the Class object; any other key stays a
			// string, for example a name that is not a class.
			mapKey = Class.forName(strKey);
		}
		catch( ClassNotFoundException e )
		{
			mapKey = strKey;
		}

		return mapKey;
	}

	/**
     * <p>Loads the defauls for the <code>OPERATION_MAP</code>.</p>
     *
     * @param map The <code>Map</code> to populate.
     */
	private void loadDefaults(Map<Object, Set<Operation>> map)
	{
        
        map.put( String.class, this.strOpList );
        map.put( Number.class, this.numberOpList );
		map.put( Boolean.class, this.booleanOpList );
		map.put( Date.class, this.dateOpList );
	}

	@Override
	public Set<Operation> getAllowedOperations(Object type)
	{
		// Matching uses equals on the key, so a subclass such as Integer does not match a
		// Number.class entry and falls back to the String operations.
		if( this.OPERATION_MAP.keySet().contains(type) )
		{
			return this.OPERATION_MAP.get(type);
		}

		// Any unknown type gets the String operations. This returns null if the loaded map has no
		// String.class entry.
		return this.OPERATION_MAP.get(String.class);
	}

	/**
	 * <p>Returns a singleton instance of the <code>AttributeOperationMap</code>.
	 *
	 * @return a <code>AttributeOperationMap</code> instance.
	 */
	public static AttributeOperationMap getInstance()
	{
		return instance;
	}

}
