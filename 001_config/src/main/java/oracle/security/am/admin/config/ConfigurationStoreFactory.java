package oracle.security.am.admin.config;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.Util;

/**
 * Factory for ConfigurationStore objects.
 */
public class ConfigurationStoreFactory {

	private static Logger logger = Logger.getLogger("oracle.oam.config",
			LoggingResourceBundle.class.getName());
	/**
	 * This instance is created but never read; the factory works only through static methods and
	 * the shared map.
	 */
	private static ConfigurationStoreFactory _csf = new ConfigurationStoreFactory();

	/**
	 * Holds one store per CONFIG_TYPE value; all access goes through the synchronized static
	 * methods.
	 */
	private static Map<String, ConfigurationStore> map = new HashMap<String, ConfigurationStore>();

	private ConfigurationStoreFactory() {
		// Constructor is private for singleton instance of this class
	}

	public static synchronized ConfigurationStore getSingletonInstance() {
		ConfigurationStore store = null;
		// Trying to get a valid instance (so that it will get created if necessary)
		try {
			store = getSingletonInstance(Util.getDefaultConfigContext());
		} catch (Exception e) {
			logger.log(Level.FINER,
					"failed to get default config. Attempt to return existing config.",
					e);
		}

		// If the default store cannot be had, null is returned with zero stores, or two or more
		// stores of different types.
		if (store == null && map.size() == 1) {
			// Only an unambiguous existing store is returned
			store = map.values().iterator().next();
		}
		return store;
	}

	/**
	 * Replace the configuration store singleton with a new configuration store. This 
	 * is equivalent to replaceSingletonInstance(store, Util.getDefaultConfigContext()).
	 * It is typically used to provide an 'in memory configuration store' that 
	 * doesn't use an on disk store.
	 * 
	 * @param store
	 */
	public static synchronized void replaceSingletonInstance(ConfigurationStore store) {
		replaceSingletonInstance(store, Util.getDefaultConfigContext());
	}

	/**
	 * Replace the configuration store singleton with a new configuration store.
	 * It is typically used to provide an 'in memory configuration store' that 
	 * doesn't use an on disk store.
	 * 
	 * @param store The new configuration store object
	 * @param contextMap The context whose store type selects the store to replace.
	 */
	public static synchronized void replaceSingletonInstance(ConfigurationStore store,
			Map<String, String> contextMap) {
		// A context without CONFIG_TYPE stores under the null key, which HashMap accepts.
		String key = contextMap.get("CONFIG_TYPE");
		map.put(key, store);
	}

	/**
	 * Obtain a singleton configuration store instance for the store type of the
	 * given context. The instance is created if it does not exist yet.
	 * 
	 * @return the configuration store instance
	 */
	public static synchronized ConfigurationStore getSingletonInstance(
			Map<String, String> contextMap) {
		String storeType = contextMap.get("CONFIG_TYPE");
		if (storeType == null) {
			// Falls back to the default context; if that context also has no CONFIG_TYPE, the two
			// overloads keep calling each other.
			return getSingletonInstance();
		}
		ConfigurationStore storeInstance = map.get(storeType);

		if (null == storeInstance) {
			String threadName = Thread.currentThread().getName();
			// The context map passed in is changed here, so the caller must pass a map that can be
			// modified.
			if (threadName.toLowerCase().contains("jmx framework")) {
				// Disable store monitoring when created from the JMX framework thread
				contextMap.put("CONFIG_DISABLE_STORE_MONITOR", "true");
			}
			storeInstance = new BasicFileConfigurationStore(contextMap);
			// Later calls with the same store type get this instance, whatever their other context
			// values are.
			map.put(storeType, storeInstance);
		}
		return storeInstance;
	}
}
