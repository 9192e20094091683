package oracle.security.am.admin.config.util.store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.Util;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.eclipse.higgins.configuration.xml.ConfigurationHandler;

public class StoreUtil<E> {
    /** Name of the class. */
    private static final String CLASS = StoreUtil.class.getName();

	//logger
	private static final Logger logger = Logger.getLogger(
			"oracle.oam.config", LoggingResourceBundle.class.getName());
	
	private static final String DEFAULT_ENCODING = "UTF-8";
	
	private static final QName SETTING = new QName("Setting");
	private static final QName NAME = new QName("Name");
	
	/**
	 * Store the configuration om in all applicable stores.
	 * @param config OMElement of the configuration being stored
	 * @param contextMap Context providing details necessary to store configuration
	 * in all applicable stores.
	 */
	public static void storeConfiguration(OMElement config, Map contextMap) {
		List<MapStore> stores = getStores(contextMap);
		Map<MapStore, ConfigurationException> writeFails = new HashMap<MapStore, ConfigurationException>();
		boolean configStored = false;
		for(MapStore store:stores) {
			try {
				if (logger.isLoggable(Level.FINER)) {
					logger.log(Level.FINER, "Before store of configuration for store:" + store);
				}
				store.store(getConfigurationKey(config, contextMap), config);
				// A single successful store is enough; failures in other stores are collected but
				// dropped once any write succeeds.
				configStored = true;
			} catch(ConfigurationException ce) {
				writeFails.put(store, ce);
			}
		}
		// Also true when no stores were configured at all; the loop then never ran, nothing is
		// logged, and the generic message is thrown.
		if (!configStored) {
			String msg = LoggingResourceBundle.get("OAMSSA-08015");
			for (MapStore store:writeFails.keySet()) {
				logger.log(Level.SEVERE, msg, writeFails.get(store));
			}
			throw new ConfigurationException(msg);
		}
	}
	
	/**
	 * Get the key instance for the configuration.
	 * @param config OMElement of the configuration stored or to be
	 * stored
	 * @param contextMap context details necessary to get the component
	 * ID.
	 * @return key instance for the configuration.
	 */
	public static ConfigKey getConfigurationKey(OMElement config, Map contextMap) {
		// With versioning off every write uses version 0, so each store overwrites a single entry.
		int version = (isVersioningEnabled(contextMap)) ? getVersion(config) : 0;
		String configType = getComponentID(contextMap);
		return new ConfigKey(configType, version);
	}

    private static String getComponentID(Map contextMap) {
        final String configPropName = (String)contextMap.get("CONFIG_TYPE");
        return getContainerProperty(configPropName, "CONFIG");
    }

	public static boolean isVersioningEnabled(Map contextMap) {
		final String propName = (String)contextMap.get("CONFIG_DB_HISTORY");
		// Without a CONFIG_DB_HISTORY entry in the context map, versioning is off. When the entry
		// names a property found neither in JNDI nor in the system properties, versioning defaults
		// to on.
		Boolean propValue = false;
		if (propName != null) {
			propValue = getContainerProperty(propName, null);
			if (propValue == null) {
				final String value = System.getProperty(propName, "true");
				propValue = Boolean.valueOf(value);
			}
		}
		return propValue;
	}
    
    public static <E> E getContainerProperty(final String propName, final E defaultValue)
    {
        E result = defaultValue;
        try {
        	if (propName != null) {
        		// Get the JNDI Context of this module
        		Context ctx = (Context)new InitialContext().lookup("java:comp/env");
        		// Unchecked cast; a JNDI value of another type than the caller expects fails later
        		// at the caller's cast.
        		result = (E)ctx.lookup(propName);
        	}
        } catch(Throwable t) {
        	logger.log(Level.FINE, "Configuration property {0} not specified", propName);
        }
        return result;
    }
    
	/**
	 * Load configuration details from all supported stores that 
	 * have a valid configuration.
	 * @param contextMap Context object driving the implementation
	 * @return OMElement representing the configuration that was loaded from
	 * store. If loading failed for all supported stores, it throws
	 * an ConfigurationException representing the error that occurred in
	 * loading.
	 */	
	public static OMElement loadConfiguration(Map contextMap) {
		List<MapStore> stores = getStores(contextMap);
		Map<MapStore, OMElement> loadedElements = new HashMap<MapStore, OMElement>();
		ConfigurationException ce = null;
		// The key is built from a null element, so with versioning on getVersion yields -1 and
		// with versioning off the version is 0.
		final ConfigKey key = getConfigurationKey(null, contextMap);
		for (MapStore store:stores) {
			try {
				loadedElements.put(store, (OMElement)store.load(key));
			} catch (Throwable t) {
				final String msg = MessageFormat.format("Failed to load configuration for store {0}.", store);
				ce = new ConfigurationException(msg, t);
				logger.log(Level.WARNING, msg, ce);
			}
		}
		// Throws only when every store failed. The last failure seen is rethrown, while earlier
		// ones are only logged.
		if (loadedElements.isEmpty()) {
			if (ce == null) {
				final String msg  = LoggingResourceBundle.get("OAMSSA-08015");
				ce = new ConfigurationException(msg);
			}
			logger.throwing(CLASS, "loadConfiguration", ce);
			throw ce;
		}
		return reconcile(loadedElements, contextMap);
	}

	/**
	 * Retrieves a config version from the specified store.
	 * @param os the output stream
	 * @param contextMap context details necessary to get the component ID
	 * @param store the store to use
	 * @param version the version to use
	 */
	public void loadStoreConfiguration(final OutputStream os, final Map<String,String> contextMap,final MapStore store, final int version)
		throws Exception
	{
		final ConfigKey key = new ConfigKey(getComponentID(contextMap), version);
		omToStream(os, (OMElement)store.load(key));
	}

	/**
	 * Reconcile configuration across stores. This method figures out
	 * the latest version using the different stores from where
	 * configuration may be retrieved. It then writes the latest version
	 * into stores that hold an older version. Finally, the 
	 * reconciled value is returned.
	 * @param loadedElements Map containing the elements read from 
	 * different stores.
	 * @param contextMap map providing a blob of information that drives
	 * this implementation.
	 * @return the reconciled value.
	 */
	private static OMElement reconcile(Map<MapStore, OMElement> loadedElements, Map contextMap) {
		OMElement result = null;

		List<Map.Entry<MapStore, OMElement>> entryList = new ArrayList<Map.Entry<MapStore, OMElement>>(loadedElements.entrySet());
		// Sorted descending, so entry 0 holds the highest Version. On equal versions a DbStore
		// entry ranks above a file entry, so the database copy wins a tie.
		Collections.sort(entryList, Collections.reverseOrder(new ConfigComparator()));
		result = entryList.get(0).getValue();
		int resultVersion = getVersion(result);
		for (int i=1; i<entryList.size(); ++i) {
			MapStore store = entryList.get(i).getKey();
			OMElement element = entryList.get(i).getValue();
			int storeVersion = getVersion(element);
			// Only strictly older copies are overwritten; a store with an equal version keeps its
			// own content. A failed write-back is logged and does not stop the load, so the caller
			// still gets the newest element.
			if (storeVersion < resultVersion) {
				try {
					store.store(getConfigurationKey(result, contextMap), result);
				} catch (Throwable t) {
					final String msg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08034"), store, storeVersion, resultVersion);
					logger.log(Level.WARNING, msg);
					if (logger.isLoggable(Level.FINER)) {
						logger.log(Level.FINER, msg, t);
					}
				}
			} 
		}
		return result;
	}

	/**
	 * Get stores based on context passed in.
	 * @param contextMap containing relevant context for selecting and
	 * creating the stores.
	 * @return list of MapStore implementations. FileStore and DbStore
	 * are the supported stores.
	 */
	public static List<MapStore> getStores(Map<String, String> contextMap) {
		List<MapStore> stores = new ArrayList<MapStore>();
		String providerList = contextMap.get("CONFIG_STORE_PROVIDER");
		// An empty or blank provider list means both stores, file first. Provider names are
		// matched exactly, so a name with spaces around it, as in "A, B", is skipped silently.
		if (providerList == null || providerList.trim().isEmpty()) {
			providerList = "CONFIG_STORE_PROVIDER_FILE,CONFIG_STORE_PROVIDER_DB";
		}
		MapStore store = null;
		for (String provider: providerList.split(",")) {
			if (provider.equals("CONFIG_STORE_PROVIDER_FILE")) {
				store = getFileStore(contextMap);
				if (store != null) {
					stores.add(store);
				}
			} else if (provider.equals("CONFIG_STORE_PROVIDER_DB")) {
				//Allow disabling DB store using property.
				if (!isDBStoreDisabled()) {
					store = getDBStore(contextMap);
					if (store != null) {
						stores.add(store);
					}
				}
			}
		}
		return stores;
	}

	/**
	 * Get a configuration file based store.
	 * @param contextMap Context details to drive store creation.
	 * @return FileStore instance, or null if no configuration file is found.
	 */
	private static MapStore getFileStore(Map<String, String> contextMap) {
		File configFile = Util.getConfigurationFile(contextMap);
		if (configFile != null) {
			return new FileStore(configFile);
		}
		return null;
	}

    public static String getTableName(Map<String, String> contextMap)
    {
    	String tableName = null;
        final String tablePropName = contextMap.get("CONFIG_DB_TABLENAME");
    	if (tablePropName != null && !tablePropName.isEmpty()) {
    		tableName = getContainerProperty(tablePropName, null);
    		//If the tablename is not specified as a container property
    		//then check whether it was specified as a system property.
    		if (tableName == null || tableName.isEmpty()) {
    			tableName = System.getProperty(tablePropName);
    		}
    	}
    	if (tableName == null || tableName.isEmpty()) {
    		// The default name keeps its surrounding spaces.
    		tableName = " IDM_OBJECT_STORE ";
    	}
    	return tableName;
    }
       
	/**
	 * Get a database based store.
	 * @param contextMap Context details to drive store creation.
	 * @return DbStore instance, or null if no connection is available.
	 */
	private static MapStore getDBStore(Map<String, String> contextMap) {
		DataConnectionUtility dcu = getDataConnectionUtility(contextMap);
		if (dcu != null) {
			return new DbStore(getTableName(contextMap), dcu);
		}
		return null;
	}
	
	/**
	 * Get a data connection utility instance.
	 * @param configContext The context details necessary for obtaining the dcu
	 * @return DataConnectionUtility created using the context provided. 
	 * Returns null if a DataConnectionUtility instance cannot be created 
	 * from the configContext
	 */
	public static DataConnectionUtility getDataConnectionUtility(final Map<String, String> configContext)
	{
		String dsn = null;
		DataConnectionUtility dcu = null;
		final String dsPropName = configContext.get("CONFIG_DB_DS");
		
		if (dsPropName != null && !dsPropName.isEmpty())
		{
			dsn = getContainerProperty(dsPropName, null);
	
			// The data source name comes from JNDI, else from the system property, else the default.
			if (dsn != null && !dsn.isEmpty()) {
				dcu = new DataConnectionUtility(dsn);
			} else {
				dsn = System.getProperty(dsPropName);
				if (dsn == null || dsn.isEmpty()) {
					//If both pointers to ds jndi were set to null try a default jndi name.
					dsn = "jdbc/oamds";
				}
				dcu = new DataConnectionUtility(dsn);
			}
			
			// Opens and closes a trial connection so that an unreachable database gives a null
			// utility, and the DB store is then left out of getStores.
			if (dcu != null) {
				try {
					final Connection c = dcu.getConnection();
					if (c != null) {
						c.close();
					} else {
						dcu = null;
					}
				} catch(Exception e) {
					dcu = null;
				}
			}
		}
		else
		{
			dcu = getStandaloneDcu(configContext);
		}
		return dcu;
	}

	private static DataConnectionUtility getStandaloneDcu(final Map<String, String> contextMap)
	{
		DataConnectionUtility dcu = null;

		String dbURL = contextMap.get("config.db.url");
		String dbUser = contextMap.get("config.db.user");
		String dbPassword = contextMap.get("config.db.password");
		// The context map is preferred over the system properties. An empty password counts as
		// valid; an empty URL or user does not.
		if (isValid(dbURL, dbUser, dbPassword)) {
			dcu = new DataConnectionUtility(dbURL, dbUser, dbPassword.toCharArray());
		} else {
			dbURL = System.getProperty("config.db.url");
			dbUser = System.getProperty("config.db.user");
			dbPassword = System.getProperty("config.db.password");
			if (isValid(dbURL, dbUser, dbPassword)) {
				dcu = new DataConnectionUtility(dbURL, dbUser, dbPassword.toCharArray());
			}
		}
		
		return dcu;
	}
	
	private static boolean isValid(String url, String user, String passwd) {
		return (url != null && user != null && passwd != null && !url.isEmpty() && !user.isEmpty());
	}

	private static boolean isDBStoreDisabled() {
		final String value = System.getProperty("DISABLE_CONFIG_DB", "false");
		return Boolean.valueOf(value);
	}
	
	/**
	 * Write out an OMElement to a stream.
	 * @param outputStream OutputStream to write too. The stream
	 * is not closed.
	 * @param omElement OMElement to write.
	 * @throws Exception
	 */
	public static void omToStream(OutputStream outputStream,
								         	  OMElement omElement) throws Exception {
		XMLOutputFactory xof = XMLOutputFactory.newInstance();
    	XMLStreamWriter writer = xof.createXMLStreamWriter(outputStream, DEFAULT_ENCODING);
    	omElement.serialize(writer);
	}
	
	/**
	 * Read OMElement from stream.
	 * @param inputStream InputStream to create OMElement from.
	 * The stream is not closed.
	 * @return OMElement read from the input stream.
	 * @throws Exception
	 */
	public static OMElement omFromStream(InputStream inputStream) throws Exception {
		XMLInputFactory xif = XMLInputFactory.newInstance();
	    // External entities are turned off so that the parser does not resolve entities outside
	    // the document.
	    xif.setProperty(XMLInputFactory.IS_COALESCING, true);
	    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	    XMLStreamReader reader = xif.createXMLStreamReader(inputStream, DEFAULT_ENCODING);
	    StAXOMBuilder builder = new StAXOMBuilder(reader);
	    return builder.getDocumentElement();
	}

	/**
	 * Get version of the OMElement
	 * @param om OMElement 
	 * @return the version setting, or -1 if it is missing or not a number
	 */
	public static int getVersion(OMElement om) {
        return getMetaElementInt(om, "Version", -1);
	}
	
	/**
	 * Get a meta setting of the OMElement as an int.
	 * @param metaElementName name of the setting
	 * @param defaultInt value returned if the setting is missing or not a number
	 * @return the setting value
	 */
	public static int getMetaElementInt(OMElement om, final String metaElementName,
			final int defaultInt) {
		try {
			// The default is passed as text so that a missing setting parses back to defaultInt,
			// e.g. -1 becomes "-1" and then -1. Non-numeric text also yields defaultInt.
			return Integer.parseInt(getMetaElementText(om, metaElementName, ""+defaultInt));
		} catch (Exception e) {
			logger.log(Level.FINE, "Unable to get metaelementIn for om element.", e);
		}
		return defaultInt;
	}
	
	public static String getMetaElementText(OMElement om, final String metaElementName,
			 						    	final String defaultStr) 
	{
		String result = defaultStr;
		
		if(om != null) {
			// Only the first Setting child holds the meta settings.
			for(final Iterator rootIt = om.getChildrenWithName(StoreUtil.SETTING);
				                                      rootIt.hasNext();) 
			{
				final OMElement o = (OMElement)rootIt.next();
				for(final Iterator it=o.getChildrenWithName(SETTING); it.hasNext();) {
					final OMElement child = (OMElement)it.next();
					final String name = child.getAttributeValue(NAME);
					if(metaElementName.equals(name) ) {
						result = child.getText();
						break;
					}
				}
				break;
			}
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static class ConfigComparator implements Comparator<Map.Entry<MapStore,OMElement>> {
		@Override
		public int compare(Map.Entry<MapStore,OMElement> entry1, Map.Entry<MapStore,OMElement> entry2) {
			OMElement om1 = entry1.getValue();
			OMElement om2 = entry2.getValue();
			// A null element ranks below any non-null one, so it only becomes the result when
			// every store returned null.
			if (om1 == null && om2 == null) {
				return 0;
			} else if (om1 == null) {
				return -1;
			} else if (om2 == null) {
				return 1;
			}
			// Plain subtraction of versions; both come from getVersion, so a missing or unparsable
			// Version counts as -1 and sorts below any real version, e.g. 3 - (-1) = 4 puts the
			// element with version 3 first.
			int version = getVersion(om1) - getVersion(om2);
			if (version != 0) {
				return version;
			}
			// Never returns 0 for two elements with equal versions, so the database entry always
			// ranks higher. Two entries that are both DbStore, or both not, each claim to rank
			// lower than the other.
			if (entry1.getKey() instanceof DbStore) {
				return 1;
			}
			return -1;
		}
	}
	
	
	
	
	/**
	 * Command line entry point to debug misbehavior of configuration store
	 * values. See printUsage for usage details.
	 * @param args Args passed
	 * @throws Exception
	 */
	public static void main(String args[]) throws Exception {
		if (args.length < 1) {
			printUsage(null);
			return;
		}
		
		String propsFile = getParam("-props",args);
		Properties props = new Properties();
		// A missing -props argument gives a null path and makes FileInputStream throw.
		try (FileInputStream in = new FileInputStream(propsFile)) {
			props.load(in);
		}
		System.out.println("loaded properties are:" + props);
		final String type = props.getProperty("configtype");
		final String storeType = props.getProperty("storetype");
		if (type == null || storeType == null) {
			printUsage(props);
			return;
		}
		// Without a version property this is -1.
		final int version = getVersion(props.getProperty("version"));
		MapStore store = null;
		Map<String,String> contextMap = Util.getDefaultConfigContext();
		// Values from the properties file override the default context entries with the same key.
		for (Object key:props.keySet()) {
			contextMap.put((String)key, props.getProperty((String)key));
		}
		if ("CONFIG".equals(type)) {
			if ("FILE".equals(storeType)) {
				store = getFileStore(contextMap);
			} else if ("DB".equals(storeType)) {
				store = getDBStore(contextMap);
			} else {
				printUsage(props);
				return;
			}
		} 
		
		if (store == null) {
			printUsage(props);
			return;
		}

		OMElement om = (OMElement)store.load(new ConfigKey(type, version));

		ConfigurationHandler handler = new ConfigurationHandler();
		handler.configure(om, contextMap);
		om = handler.getOMElement();
		if (om != null) {
			String filename = Util.getConfigFileName(contextMap);
			// For example, a base file name of cfg.xml with version 7 from the DB store gives
			// cfg.xml.CONFIG.DB.7.xml.
			filename = filename + "." + type + "." + storeType + "." + getVersion(om) + ".xml";
			OutputStream os = new FileOutputStream(filename);
			omToStream(os, om);
			os.flush();
			os.close();
			System.out.println("Generated output file:" + filename);
		} else {
			System.out.println("Could not retrieve config for provided inputs.");
		}
	}
	
	private static int getVersion(String ver) {
		int intVer = -1;
		if (ver != null) {
			try {
				intVer = Integer.parseInt(ver);
			} catch (Exception e) {}
		}
		return intVer;
	}
	
	private static String getParam(String param, String[] args) {
		// Arguments are read as flag and value pairs; a trailing flag without a value is ignored.
		for (int i=0; i<args.length - 1; i+=2) {
			if (param.equals(args[i])) {
				return args[i+1];
			}
		}
		return null;
	}

	private static void printUsage(Properties props) {
		System.out.println("The following invocation returns the specified configuration version from the " +
				"specified store.");
		System.out.println("Usage: java -cp configmgmt.jar:${ORACLE_COMMON_COMPONENTS}/modules/oracle.odl_11.1.1/ojdl.jar:${ORACLE_COMMON_COMPONENTS}/modules/oracle.jdbc_11.1.1/ojdbc6dms.jar:${ORACLE_COMMON_COMPONENTS}/modules/oracle.dms_11.1.1/dms.jar " +" oracle.security.am.admin.config.util.store.StoreUtil -props <pathtopropsfile>");
		System.out.println("The mandatory properties are configtype and storetype");
		System.out.println("The optional property is version");
		System.out.println("The supported configtype is CONFIG");
		System.out.println("The supported storetypes are FILE and DB");
		System.out.println("The following additional properties are supported for DB stores");
		System.out.println("config.db.url - Database url");
		System.out.println("config.db.user - Database user");
		System.out.println("config.db.password - Database password");
		System.out.println("Supplied properties are:" + props);
	}	
}
