/*
 * Holds the shared string keys, the default values and the logger component name that the
 * configuration code reads. Every member is a compile-time constant, so the compiler inlines its
 * value into each class that uses it.
 */
package oracle.security.am.admin.config.util;

public class Constants {
    public static final String VERSION = "Version";
    public static final String CLASS = "Class";
    public static final String IMPLEMENTED_INTERFACE =
        "ImplementedInterface";
    /**
     * Same text as the key that DistributionListenerImpl reads from the root configuration map to
     * pick a distributor type.
     */
    public static final String DISTRIBUTOR = "Distributor";
    public static final String DISTRIBUTOR_MODE = "DistributorMode";
    public static final String DISTRIBUTOR_MODE_JMX = "JMX";
    public static final String DISTRIBUTOR_MODE_MAP = "MapStore";
    public static final String FILE_POLLING_INTERVAL =
        "FilePollingInterval";
    /**
     * Stored as the long product 30 * 1000 = 30000, so the unit is milliseconds.
     */
    public static final long DEFAULT_POLLING_INTERVAL = 30 * 1000; // 30 seconds
    public static final String NOTIFICATION_LOCK_PROVIDER =
        "NotificationLockProvider";
    public static final String NOTIFICATION_LOCK_WAIT =
        "NotificationLockWait";
    public static final int DEFAULT_NOTIFICATION_LOCK_WAIT_INTERVAL =
        20000;
    /**
     * Logger name used, together with LoggingResourceBundle, by the loggers in
     * ChildFirstURLClassLoader, ConfigUtil and DataConnectionUtility.
     */
    public static final String LOG_COMPONENT = "oracle.oam.config";
    public static final String OAM_CONFIG_FILE_PROPERTY =
        "OAM_CONFIG_FILE";
    public static final String OAM_CONFIG_FILE_DEFAULT =
        "oam-config.xml";
    public static final String OAM_UPGRADE_CONFIG_FILE_PROPERTY =
        "OAM_UPGRADE_CONFIG_FILE";
    public static final String OAM_UPGRADE_CONFIG_FILE_DEFAULT =
        "oam-upgrade.xml";
    /**
     * Matches the encoding DistributionListenerImpl uses to turn distributed text into bytes.
     */
    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String PRODUCT_RELEASE = "ProductRelease";
    public static final String REF_FILE_NAME = "oam-file.ref";
    public static final String CONFIG_TYPE = "CONFIG_TYPE";
    public static final String CONFIG_TYPE_ADMIN = "_ADMIN";
    public static final String CONFIG_FILE_NAME = "CONFIG_FILE_NAME";
    public static final String CONFIG_DB_DS = "CONFIG_DB_DS";
    public static final String CONFIG_DISABLE_STORE_MONITOR =
        "CONFIG_DISABLE_STORE_MONITOR";
    public static final String CONFIG_DB_TABLENAME =
        "CONFIG_DB_TABLENAME";
    public static final String CONFIG_DB_HISTORY =
        "CONFIG_DB_HISTORY";
    public static final String LOCK_PROVIDER =
        "LOCK_PROVIDER";
    public static final String LOCK_PROVIDER_DB =
        "LOCK_PROVIDER_DB";
    public static final String LOCK_PROVIDER_COH =
        "LOCK_PROVIDER_COH";
    public static final String LOCK_PROVIDER_COH_NAMESPACE =
        "LOCK_PROVIDER_COH_NAMESPACE";
    public static final String DEFAULT_LOCK_PROVIDER_COH_NAMESPACE =
        "oracle.security.am.config.listeners";
    public static final String LOCK_PROVIDER_FILE =
        "LOCK_PROVIDER_FILE";
    public static final String DEFAULT_CONFIG_TYPE = "CONFIG";
    /**
     * Holds the same text as OAM_CONFIG_FILE_PROPERTY, so either name reaches the same property.
     */
    public static final String DEFAULT_CONFIG_FILE_PROPERTY =
        "OAM_CONFIG_FILE";
    public static final String DEFAULT_CONFIG_DS =
        "CONFIG_DS";
    public static final String DEFAULT_CONFIG_HISTORY =
        "CONFIG_HISTORY";
    public static final String ADMIN_CONTEXT = "ConfigurationModifier";
    // Database parameters
    public static final String DISABLE_CONFIG_DB =
        "DISABLE_CONFIG_DB";

    public static final String CONFIG_DB_URL =
        "config.db.url";
    public static final String CONFIG_DB_USER =
        "config.db.user";
        
    public static final String CONFIG_DB_PASSWORD =
        "config.db.password";
    
    public static final String CONFIG_STORE_PROVIDER =
        "CONFIG_STORE_PROVIDER";

    public static final String CONFIG_STORE_PROVIDER_FILE =
            "CONFIG_STORE_PROVIDER_FILE";

    public static final String CONFIG_STORE_PROVIDER_DB =
            "CONFIG_STORE_PROVIDER_DB";

    /**
     * Joined at compile time into CONFIG_STORE_PROVIDER_FILE,CONFIG_STORE_PROVIDER_DB, a
     * comma-separated list of the two provider names above.
     */
    public static final String DEFAULT_CONFIG_STORE_PROVIDER =
                CONFIG_STORE_PROVIDER_FILE 
                + "," + CONFIG_STORE_PROVIDER_DB;
}
