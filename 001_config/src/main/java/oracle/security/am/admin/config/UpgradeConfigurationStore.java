/*
 * Serves configuration read from an XML file named by the system property OAM_UPGRADE_CONFIG_FILE,
 * or "oam-upgrade.xml" by default, which is looked up on disk or on the class path. The file is
 * parsed into one static ConfigurationHandler that every instance shares, and it is loaded lazily
 * under the class monitor. The handler is built by the first getConfiguration call, or by the
 * first getConfigurationXML call. Only the first of these routes checks that ProductRelease
 * matches OAM_VERSION. Path lookups then walk the nested settings maps. Update, listener and lock
 * calls leave the store unchanged.
 */
package oracle.security.am.admin.config;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.store.StoreUtil;

import org.eclipse.higgins.configuration.xml.ConfigurationHandler;

public class UpgradeConfigurationStore implements ConfigurationStore {
	private static final String CLASS = UpgradeConfigurationStore.class.getName();
	public static final String INSTANCE_IDENTIFIER =
			ManagementFactory.getRuntimeMXBean().getName();
	private static final String DEFAULT_ENCODING = "UTF-8";
	private static final String GET_CONFIGURATION = "getConfiguration";
	private static final String LOAD_CONFIGURATION_FILE = "loadConfigurationFile";
	private static final String GET_CONFIGURATION_INPUT_STREAM =
			"getConfigurationInputStream";
	private static final String GET_CONFIGURATION_XML = "getConfigurationXML";
    private static final String LOCK = "Lock";
	/**
	 * This is only the starting capacity of the path builder used in error messages; longer paths
	 * make it grow.
	 */
	private static final int DEFAULT_PATH_LENGTH = 200;
	/**
	 * The file's top-level ProductRelease entry must equal this string exactly, or
	 * checkStoreVersion rejects the load.
	 */
	private static final String OAM_VERSION = "11.1.2.0.0";
    private static Logger logger = Logger.getLogger("oracle.oam.config",
													LoggingResourceBundle.class.getName());
	/**
	 * Null until the first successful load, and reset to null when a file load fails, so the next
	 * call tries again.
	 */
	private static ConfigurationHandler configHandler;
	/**
	 * Only callConfigure takes a lock here, and it takes the read lock. Read locks are shared, so
	 * concurrent parses do not exclude each other.
	 */
	private static ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
	private static ReentrantReadWriteLock.ReadLock rl = rwl.readLock();
	private Date creationTime = new Date();

	@Override
	public Map<String, Object> getConfiguration(String path) {
		// A null path is rejected before any file is read.
		if (null == path) {
			String msg = LoggingResourceBundle.get("OAMSSA-08014");
			ConfigurationException ce = new ConfigurationException(msg);
			logger.throwing(CLASS, GET_CONFIGURATION, ce);
			throw ce;
		}

		// For example, "/server/connection" returns the map found at settings.server.connection.
		return getConfiguration(path, getConfiguration());
	}

	private Map<String, Object> getConfiguration() {
		Map<String, Object> map = null;

		try {
			// The shared handler is loaded, checked and read under the class lock, so no thread sees
			// it before it is configured.
			synchronized (UpgradeConfigurationStore.class) {
				// The first caller loads the file. loadConfigurationFromFile assigns configHandler
				// itself, so the next line can read from it.
				if (configHandler == null) {
					logger.finest("Configuration not found. Loading from file");
					loadConfigurationFromFile();
				}

				map = configHandler.getSettings();
			}
			return map;
		} catch (ConfigurationException ce) {
			throw ce;
		} catch (Exception e) {
			String msg =
					MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08015"),
										 getUpgradeConfigurationFile().getAbsolutePath());
			ConfigurationException ce = new ConfigurationException(msg, e);
			logger.throwing(CLASS, GET_CONFIGURATION, ce);
			throw ce;
		}
	}

	/**
	 * Walks one map level per path element. For "/server/connection", split gives "", "server" and
	 * "connection"; partialPath grows to "/server" and then "/server/connection" for use in error
	 * messages. A missing element raises OAMSSA-08016 and a non-map value raises OAMSSA-08017. For
	 * a path of "/" no element survives, so the top-level settings map itself is returned.
	 */
	private Map<String, Object> getConfiguration(String path, Map<String, Object> settings) {
		Map<String, Object> forMap = settings;
		StringBuilder partialPath = new StringBuilder(DEFAULT_PATH_LENGTH);

		for (String element :
			 path.split("/")) { // First item is always empty field. Throw out any empty here.
			// Empty elements are dropped, so "//server/" resolves like "/server".
			if (!("".equals(element))) {
				partialPath.append("/" + element);
				Object tmp = forMap.get(element);
				if (null == tmp) {
					String msg =
							MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08016"),
												 partialPath);
					ConfigurationException ce = new ConfigurationException(msg);
					logger.throwing(CLASS, GET_CONFIGURATION, ce);
					throw ce;
				}

				if (!(tmp instanceof Map)) {
					String msg =
							MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08017"),
												 partialPath);
					ConfigurationException ce = new ConfigurationException(msg);
					logger.throwing(CLASS, GET_CONFIGURATION, ce);
					throw ce;
				}
				// Each level is copied before the walk continues, so callers get a new top-level
				// map while nested maps are still shared.
				forMap = typeSafeMap((Map)tmp);
			}
		}
		return forMap;
	}

	public Map<String, Object> getComponentConfiguration(String path,
														 String instanceid) {
		return null;
	}

	public void applyUpdates(String path, Map<String, Object> data) {
	}

	public void addConfigurationChangeListener(ConfigurationChangeListener cl) {
	}

	public void removeConfigurationChangeListener(ConfigurationChangeListener cl) {
	}

	/**
	 * Keeps the source's iteration order. A key that is not a String fails the cast with
	 * ClassCastException.
	 */
	Map<String, Object> typeSafeMap(Map map) {
		Map<String, Object> typedMap = new LinkedHashMap<String, Object>();
		// Shallow copy
		Iterator i = map.keySet().iterator();
		while (i.hasNext()) {
			String key = (String)i.next();
			typedMap.put(key, map.get(key));
		}
		return typedMap;
	}

	/**
	 * Loads through loadConfigurationFromStream, which does not check ProductRelease. The stream
	 * is closed in the finally block whether or not parsing succeeds.
	 */
	protected ConfigurationHandler getConfigurationHandler() throws Exception {
		synchronized (UpgradeConfigurationStore.class) {
			if (configHandler == null) {
				InputStream is = getConfigurationInputStream();
				try {
					configHandler = loadConfigurationFromStream(is);
				} finally {
					is.close();
				}
			}
		}
		return configHandler;
	}

	/**
	 * From getConfiguration this runs under the class monitor. The handler is published first and
	 * then cleared if configure or the version check fails.
	 */
	protected Map<String, Object> loadConfigurationFromFile() {
		InputStream is = getConfigurationInputStream();

		try {
			// configHandler is assigned before it is validated; a failed load clears it, so the
			// next call loads again.
			configHandler = new ConfigurationHandler();

			try {
				// call configHandler. If success then config is right
				if (!callConfigure(configHandler, is)) {
					String msg =
							MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
												 getUpgradeConfigurationFile().getAbsolutePath());
					ConfigurationException ce = new ConfigurationException(msg);
					logger.throwing(CLASS, LOAD_CONFIGURATION_FILE, ce);
					throw ce;
				}

				// Try to read version. If we can't read version then the config is not valid
				checkStoreVersion(configHandler.getSettings());
			} catch (Exception ex) {
				configHandler = null;
				String msg =
						MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
											 getUpgradeConfigurationFile().getAbsolutePath());
				ConfigurationException ce = new ConfigurationException(msg, ex);
				logger.throwing(CLASS, LOAD_CONFIGURATION_FILE, ce);
				throw ce;
			}

			// Configuration loaded successfully
			logger.log(Level.CONFIG, "Loaded configuration.");

			// Re-enters getConfiguration; the monitor is reentrant and configHandler is now set,
			// so it returns the settings and this method returns a shallow copy of them.
			return typeSafeMap(getConfiguration());
		} finally {
			// Always close the stream
			try {
				is.close();
			} catch (IOException ex) {
			}
		}
	}

	/**
	 * Verify if we can process the configuration store. We do this by checking if
	 * its product release matches OAM_VERSION.
	 */
	private
	void checkStoreVersion(Map<String, Object> configMap) throws ConfigurationException {
		// A non-String value fails this cast. When called from loadConfigurationFromFile, that
		// failure ends up wrapped as OAMSSA-08028. A null or different release raises
		// OAMSSA-08071, naming the expected and the found values.
		String configVersion = (String)configMap.get("ProductRelease");
		if ((configVersion != null) && (configVersion.equals(OAM_VERSION))) {
			return;
		}

		String msg =
				MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08071"),
									 OAM_VERSION, configVersion);
		ConfigurationException ce = new ConfigurationException(msg);
		logger.throwing(CLASS, "checkStoreVersion", ce);
		throw ce;
	}

	protected boolean callConfigure(ConfigurationHandler handler,
									InputStream is) throws Exception {
		rl.lock();
		try {
			return handler.configure(StoreUtil.omFromStream(is), null);
		} catch (Throwable t) {
			throw new ConfigurationException(t.getMessage(), t);
		} finally {
			rl.unlock();
		}
	}

	/**
	 * A name is used directly only if it exists and has a parent directory. The default
	 * "oam-upgrade.xml" has no parent, so it is always looked up on the class path, even when it
	 * exists in the working directory.
	 */
	public static File getUpgradeConfigurationFile() {
		final String METHOD = "getUpgradeConfigurationFile";
		ClassLoader cl = UpgradeConfigurationStore.class.getClassLoader();
		String filename =
				System.getProperty("OAM_UPGRADE_CONFIG_FILE", "oam-upgrade.xml");
		logger.finer("url filename:" + filename);

		File file = new File(filename);
		if ((file == null) || !file.exists() || file.getParentFile() == null) {
			URL url = cl.getResource(filename);
			logger.finer("cl resource url: " + url);
			if (url == null) {
				String msg = LoggingResourceBundle.get("OAMSSA-08007");
				msg = MessageFormat.format(msg, filename);
				ConfigurationException ce = new ConfigurationException(msg);
				logger.throwing(CLASS, METHOD, ce);
				throw ce;
			}

			try {
				// URL paths keep percent escapes, so a directory written "my%20dir" is decoded to
				// "my dir" before the File is built.
				String configFilePath = URLDecoder.decode(url.getPath(), DEFAULT_ENCODING);
				logger.finer("processing path:" + configFilePath);
				file = new File(configFilePath);

			} catch (Exception e) {
				String msg = LoggingResourceBundle.get("OAMSSA-08007");
				msg = MessageFormat.format(msg, filename);
				ConfigurationException ce = new ConfigurationException(msg, e);
				logger.throwing(CLASS, METHOD, ce);
				throw ce;
			}
		}
		return file;
	}

	protected InputStream getConfigurationInputStream() {
		File file = getUpgradeConfigurationFile();
		InputStream is = null;
		try {
			is = openFile(file);
		} catch (IOException ix) {
			String msg =
					MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08029"),
										 file.getAbsolutePath());
			ConfigurationException ce = new ConfigurationException(msg, ix);
			logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
			throw ce;
		}

		// This guards against an openFile override that returns null instead of throwing.
		if (null == is) {
			String msg =
					MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08029"),
										 file.getAbsolutePath());
			ConfigurationException ce = new ConfigurationException(msg);
			logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
			throw ce;
		}
		return is;
	}

	protected InputStream openFile(File file) throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	/**
	 * Returns 0 when the top-level "Version" entry is missing or is not an Integer.
	 */
	public int getConfigurationVersion() {
		logger.entering(CLASS, "getConfigurationVersion");
		int intVersion = 0;
		Map<String, Object> settings = getConfiguration();
		Object version = settings.get("Version");

		if ((version != null) && (version instanceof Integer)) {
			intVersion = (Integer)version;
		}

		logger.exiting(CLASS, "getConfigurationVersion", intVersion);
		return intVersion;
	}

	private
	ConfigurationHandler loadConfigurationFromStream(InputStream is) throws Exception {
		ConfigurationHandler handler = new ConfigurationHandler();
		if (!callConfigure(handler, is)) {
			String msg =
					MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
										 getUpgradeConfigurationFile().getAbsolutePath());
			ConfigurationException ce = new ConfigurationException(msg);
			logger.throwing(CLASS, "loadConfigurationFromStream", ce);
			throw ce;
		}
		return handler;
	}

	/**
	 * Serializes the shared handler's whole element tree and decodes the bytes as UTF-8.
	 * Non-configuration failures are wrapped as OAMSSA-08030.
	 */
	public String getConfigurationXML(){
		logger.entering(CLASS, GET_CONFIGURATION_XML);
		String retValue = null;
		try {
			ConfigurationHandler handler = getConfigurationHandler();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			StoreUtil.omToStream(bos, handler.getOMElement());
			retValue = bos.toString(DEFAULT_ENCODING);
		}
		catch (ConfigurationException e){
			throw e;
		}
		catch(Exception e){
			String msg = LoggingResourceBundle.get("OAMSSA-08030");
			ConfigurationException ce = new ConfigurationException(msg, e);
			logger.throwing(CLASS, GET_CONFIGURATION_XML, ce);
			throw ce;
		}
		logger.exiting(CLASS, GET_CONFIGURATION_XML, retValue);
		return retValue;
	}

    public void loadConfiguration(InputStream inputStream) {
	}

	public boolean lockConfiguration(String context) {
		return false;
	}

	public boolean unlockConfiguration(String context) {
		return false;
	}

	public void applyUpdates(String path, Map<String, Object> data,
							 String lockContext) {
	}

	/**
	 * Reads the top-level "Lock" entry, which is null when absent. A non-String value fails the
	 * cast.
	 */
	public String getLockContext() {
		final String method = "getLockContext";
		logger.entering(CLASS, method);
		Map configMap = getConfiguration();
		String context = (String) configMap.get(LOCK);
		logger.exiting(CLASS, method, context);
		return context;
	}

	public void loadConfiguration(InputStream inputStream, String context) {
	}

	/**
	 * Prints the class name, the creation time and the same time in epoch milliseconds.
	 */
	public String toString() {
		return getClass().getName() + " Instance. Creation time:" + creationTime +
				":" + creationTime.getTime();
	}


}
