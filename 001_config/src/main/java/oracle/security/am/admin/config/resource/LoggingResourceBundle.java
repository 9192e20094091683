/*
 * Supplies the default-locale texts for the message ids in LoggingMessageKeys as a
 * ListResourceBundle whose contents table pairs each id with a MessageFormat pattern. Static
 * helpers load the bundle once through ResourceBundle.getBundle under this class's name, keep it,
 * and return the pattern for an id. The Java resource lookup picks a locale variant such as
 * LoggingResourceBundle_de when the default locale matches and falls back to this table for ids
 * the variant lacks. Callers format the pattern themselves, as TimeInterval does with
 * MessageFormat.format.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Base bundle of its family: ResourceBundle.getBundle builds variant names by appending suffixes
 * such as "_de" to this class name, so renaming or moving this class also changes which variant
 * classes are found.
 */
public class LoggingResourceBundle extends ListResourceBundle implements MessageIdKeyResourceBundle {

    /**
     * Cached bundle returned by getBundle, shared by every caller of these static helpers; null
     * until the first call.
     */
    static private ResourceBundle instance;
    
    /**
     * Resolves the bundle for the default locale in effect at the first call only; later changes
     * to the default locale do not reach it, because the cached instance is reused.
     */
    static public final ResourceBundle getBundle() {
        // The null check keeps the lookup to a single call; afterwards the stored bundle is
        // returned without consulting the locale again.
        if (instance == null) {
            // With a German default locale this yields the LoggingResourceBundle_de instance,
            // whose parent is this class, so ids the German table lacks resolve here.
            instance = ResourceBundle.getBundle(LoggingResourceBundle.class.getName());
        }
        
        return instance;
    }
    
    /**
     * Returns the raw pattern with placeholders unfilled: for INVALID_TIME_INTERVAL it returns
     * "Invalid data {0} provided for time interval", which MessageFormat.format with "abc" turns
     * into "Invalid data abc provided for time interval".
     */
    static public String get(final String key) {
        // getString throws MissingResourceException when neither the resolved bundle nor any
        // parent has the key, and NullPointerException for a null key; neither is caught here.
        return getBundle().getString(key);
    }

    static public String res(final String key) {
        // Delegates to get, so it returns the same pattern and throws the same exceptions for
        // unknown ids.
        return get(key);
    }
    
    /**
     * The messages in the default Locale.
     * Each entry is a message id/message text pair; the ids are defined
     * in LoggingMessageKeys.
     */
    static final Object[][] contents = {
            { LoggingMessageKeys.KEY_NOT_FOUND, 
                "Cannot get {0} value from configuration for key {1}. Object {2} found." },
            { LoggingMessageKeys.CLASS_WRAPPER_FAILURE, 
                "Cannot get wrapper class instance." },
            { LoggingMessageKeys.TYPE_UPDATE_NOT_SUPPORTED, 
                "Type in configuration is not supported by utility for updates: {0}." },
            { LoggingMessageKeys.TYPE_NOT_FOUND, 
                "Implementation type {0} not present in path {1}." },
            { LoggingMessageKeys.TYPE_NOT_SUPPORTED,
                "Cannot get implementation for type {0}." },
            { LoggingMessageKeys.FACTORY_NOT_FOUND, 
                "Factory methods not declared for type: {0}." },
            { LoggingMessageKeys.FILE_NOT_FOUND, 
            "Cannot find file {0} in the classpath or on the filesystem." },
            { LoggingMessageKeys.NO_PARAM_DEF, 
                "No parameters are defined for method {0}." },
            { LoggingMessageKeys.METHOD_NOT_RETRIEVED, 
                "Cannot retrieve method {0} from class {1} for setting {2}. Loading MethodObject instead." },                
            { LoggingMessageKeys.FILE_NOTIFICATION_FAILED, 
                "Cannot notify listener of file {0}." },            
            { LoggingMessageKeys.NOTIFICATION_FAILED, 
                    "Unknown file notification error." },
            { LoggingMessageKeys.STALE_DATA, 
                "Stale data exception encountered for configuration version {0}." },
            { LoggingMessageKeys.APPLY_UPDATE_ERROR, 
                    "Configuration update failed with errors." },
            { LoggingMessageKeys.NULL_PATH, 
                    "Configuration path is null." },
            { LoggingMessageKeys.CONFIG_LOAD_FAIL, 
                    "Configuration initial load failed for {0}." },
            { LoggingMessageKeys.CONFIG_NOT_FOUND, 
                    "Configuration does not exist for path {0}." },
            { LoggingMessageKeys.ELEMENT_NOT_MAP, 
                    "Element {0} is not a map." },      
            { LoggingMessageKeys.NO_INSTANCE_ID, 
                    "Instance identifier is null." },
            { LoggingMessageKeys.PATH_NOT_COMPONENT, 
                "Component at path {0} must contain Global, Profile, and Instance sections. " },
            { LoggingMessageKeys.FILE_LOCKED_IN_CONTEXT, 
                "File is locked for updates by context {0}." },      
            { LoggingMessageKeys.NOTIFY_LOCK_FAILURE,
                "Cannot acquire notification lock." },      
            { LoggingMessageKeys.COMPENSATION_FAILURE,
                    "Cannot apply compensating transaction on version:{0}." },
            { LoggingMessageKeys.INSTANCE_DEF_INCORRECT, 
                "Instance at {0} does not specify a {1}." },
            { LoggingMessageKeys.STRING_TYPE_REQUIRED, 
                "Element type of xsd:string required at path {0}{1}{2}." },
            { LoggingMessageKeys.MISSING_PROFILE, 
                "Profile {0} specified by {1} does not exist." },
            { LoggingMessageKeys.INVALID_PROFILE, 
                "Profile {0} specified by {1} should be of type htf:map." },
            { LoggingMessageKeys.INVALID_GLOBAL_TYPE, 
                "Global section under {0} should be of type htf:map." },
            { LoggingMessageKeys.PARSE_ERROR, 
                "Error parsing the configuration file {0}." },            
            { LoggingMessageKeys.FILE_OPEN_ERROR, 
                "Configuration file open error {0}." },            
            { LoggingMessageKeys.GET_XML_FAILED, 
                "Cannot get xml for configuration." },            
            { LoggingMessageKeys.INPUTSTREAM_LOAD_FAILED, 
                "Cannot load configuration from InputStream." },            
            { LoggingMessageKeys.EVENT_DISPATCH_FAILED, 
                "Configuration event dispatch failed." },            
            { LoggingMessageKeys.HANDLER_NOT_FOUND, 
                "Setting handler not found for type: {0}." },            
            { LoggingMessageKeys.RECONCILE_FAILED, 
                "Failed to reconcile store {0} at {1} to {2}." },            
            { LoggingMessageKeys.CONFIG_MONITORING_FAIL, 
                "Configuration monitoring failed." },            
            { LoggingMessageKeys.INCORRECT_CONFIG_TYPE, 
                "Configuration type {0} loaded with incorrect type {1}." },            
            { LoggingMessageKeys.CONFIG_STORE_NOT_DEFINED, 
                "Configuration store not defined for configuration type {0}." },            
            { LoggingMessageKeys.UNABLE_TO_ACCQUIRE_LOCK, 
                "Unable to accquire lock on key {0} for user {1}." },            
            { LoggingMessageKeys.UNABLE_TO_RELEASE_LOCK, 
                "Unable to release lock on key {0} for user {1}." },            
            { LoggingMessageKeys.LOCK_PROVIDER_FAIL, 
                "Instantiation of lock provider failed." },            
            { LoggingMessageKeys.CONFIG_LOAD_FAIL1, 
                "Configuration file is not loaded." },            
            { LoggingMessageKeys.NO_MODEL_FOR_TYPE, 
                "Configuration model is not found for object type {0}." },            
            { LoggingMessageKeys.MODEL_INSTANTIATION_FAIL, 
                    "Error during construction of configuration model instantiation." },        
            { LoggingMessageKeys.FILE_NOT_SAVED, 
                    "Configuration file is not saved." },            
            { LoggingMessageKeys.LIST_OF_LISTS_NOT_SUPPORTED, 
                "Configuration file does not support List of Lists construct. Ignoring element {0}." },            
            { LoggingMessageKeys.INCONSISTENT_PATH_KEY, 
                "Path {0} and key set in the CompositeData {1} do not match." },            
            { LoggingMessageKeys.MULTI_VALUED_DATATYPE_EXPECTED, 
                "Single valued data type found for multi-valued property on key {0}." },            
            { LoggingMessageKeys.SINGLE_VALUE_DATATYPE_EXPECTED, 
                "Multi-valued data type found for single valued property on key {0}." },            
            { LoggingMessageKeys.INCORRECT_DATA_TYPE_RETURNED, 
                "Operation returned type {0}. Expecting type {1}." },            
            { LoggingMessageKeys.APPLY_FAILED, 
                "Cannot apply document to configuration. Exception message is {0}." },      
            { LoggingMessageKeys.INVALID_JAR_DEF,
                "Jar definitions provided for path {0} are invalid." },      
            { LoggingMessageKeys.JAR_NOT_FOUND,
                "Jar definition {0} provided is invalid." }, 
            { LoggingMessageKeys.STALE_DIST_VALUE,
                "Distribution event of version {0} received for configuration of version {1}." }, 
            { LoggingMessageKeys.NULL_DISTRIBUTION,
                "Received null object as distribution event." },
            { LoggingMessageKeys.UNEXPECTED_FAIL,
                "Cannot handle distribution notification." },    
            { LoggingMessageKeys.MAP_NOT_FOUND,
                "Cannot find the map for key {0}" },    
            { LoggingMessageKeys.INVALID_TIME_INTERVAL,
                "Invalid data {0} provided for time interval" },
            { LoggingMessageKeys.INVALID_MEMORY_SIZE,
                "Invalid data {0} provided for memory size." },
            { LoggingMessageKeys.MBEAN_NOT_INITIALIZED,
                "Configuration MBean not initialized." },
            { LoggingMessageKeys.PATH_INVALID,
                "Setting properties at path {0} not supported" },
            { LoggingMessageKeys.CONFIG_STORE_VERSION_MISMATCH,
                "Unsupported configuration store version detected. " +
                "Required \"{0}\" but found \"{1}\"." },
            { LoggingMessageKeys.CONFIG_UPDATE_REQUESTED,
                "Applying configuration update at path {0}. Current version of " +
                "configuration {2}. Change initiated on this node: {1}" },
            { LoggingMessageKeys.SYSTEM_IDENTITY_STORE_ERROR,
                "Error occurred while accessing the System Identity Store." },
            { LoggingMessageKeys.MBEAN_INVOCATION_DENIED,
                "User {0} is not authorized to invoke operation on the Oracle Access Management MBeans." },
            { LoggingMessageKeys.SYSINIT_BOOTSTRAP_HANDLER_IGNORED,
                "Skipping Bootstrap Handler {0} during Bootstrap event {1}." },
            { LoggingMessageKeys.SYSCONFIG_WRITE_PROTECTED,
                "Configuration is write protected." }
    };

    /**
     * ListResourceBundle calls this to build its lookup table the first time a key is asked for;
     * each inner array must be a two-element {id, text} pair with a String id. Texts are
     * MessageFormat patterns, so a literal single quote must be written as two quotes and a
     * literal brace must be quoted, or formatting will not reproduce it as written.
     */
    @Override    
    public Object[][] getContents() {
        // Hands back the static table itself; placeholder indexes in a text need not appear in
        // order, as CONFIG_UPDATE_REQUESTED shows with {0}, {2} and {1}, because MessageFormat
        // fills each by its index.
        return contents;
    }
}
