/*
 * Holds the message ids that LoggingResourceBundle and its German variant use as keys, each paired
 * there with a text whose {n} placeholders callers fill in with MessageFormat. Every id is a
 * distinct "OAMSSA-08nnn" string; the constant names are only how code refers to them.
 */
package oracle.security.am.admin.config.resource;

/**
 * LOGGING RUNTIME TRANSLATABLE MESSAGES
 * VALUES SHOULD BE >=8000
 */
public class LoggingMessageKeys {

    /**
     * Ids run one by one from 08001 to 08040, then resume at 08051; a new key needs an id not used
     * here and an entry in the default bundle, or lookups for it throw MissingResourceException.
     */
    public static final String KEY_NOT_FOUND = "OAMSSA-08001";
    public static final String CLASS_WRAPPER_FAILURE = "OAMSSA-08002";
    public static final String TYPE_UPDATE_NOT_SUPPORTED = "OAMSSA-08003";
    public static final String TYPE_NOT_FOUND = "OAMSSA-08004";
    public static final String TYPE_NOT_SUPPORTED = "OAMSSA-08005";
    public static final String FACTORY_NOT_FOUND = "OAMSSA-08006";
    public static final String FILE_NOT_FOUND = "OAMSSA-08007";
    public static final String NO_PARAM_DEF = "OAMSSA-08008";
    public static final String METHOD_NOT_RETRIEVED = "OAMSSA-08009";
    public static final String FILE_NOTIFICATION_FAILED = "OAMSSA-08010";
    public static final String NOTIFICATION_FAILED = "OAMSSA-08011";
    public static final String STALE_DATA = "OAMSSA-08012";
    public static final String APPLY_UPDATE_ERROR = "OAMSSA-08013";
    public static final String NULL_PATH = "OAMSSA-08014";
    public static final String CONFIG_LOAD_FAIL = "OAMSSA-08015";
    public static final String CONFIG_NOT_FOUND = "OAMSSA-08016";
    public static final String ELEMENT_NOT_MAP = "OAMSSA-08017";
    public static final String NO_INSTANCE_ID = "OAMSSA-08018";
    public static final String PATH_NOT_COMPONENT = "OAMSSA-08019";
    public static final String FILE_LOCKED_IN_CONTEXT = "OAMSSA-08020";
    public static final String NOTIFY_LOCK_FAILURE = "OAMSSA-08021";
    public static final String COMPENSATION_FAILURE = "OAMSSA-08022";
    public static final String INSTANCE_DEF_INCORRECT = "OAMSSA-08023";
    public static final String STRING_TYPE_REQUIRED = "OAMSSA-08024";
    public static final String MISSING_PROFILE = "OAMSSA-08025";
    public static final String INVALID_PROFILE = "OAMSSA-08026";
    public static final String INVALID_GLOBAL_TYPE = "OAMSSA-08027";
    public static final String PARSE_ERROR = "OAMSSA-08028";
    public static final String FILE_OPEN_ERROR = "OAMSSA-08029";
    public static final String GET_XML_FAILED = "OAMSSA-08030";
    public static final String INPUTSTREAM_LOAD_FAILED = "OAMSSA-08031";
    public static final String EVENT_DISPATCH_FAILED = "OAMSSA-08032";
    public static final String HANDLER_NOT_FOUND = "OAMSSA-08033";
    public static final String RECONCILE_FAILED = "OAMSSA-08034";
    /**
     * The German bundle has no entries for 08035 to 08040, so under a German locale these six ids
     * show the default English text.
     */
    public static final String CONFIG_MONITORING_FAIL = "OAMSSA-08035";
    public static final String INCORRECT_CONFIG_TYPE = "OAMSSA-08036";
    public static final String CONFIG_STORE_NOT_DEFINED = "OAMSSA-08037";
    public static final String UNABLE_TO_ACCQUIRE_LOCK = "OAMSSA-08038";
    public static final String UNABLE_TO_RELEASE_LOCK = "OAMSSA-08039";
    public static final String LOCK_PROVIDER_FAIL = "OAMSSA-08040";
    /**
     * Separate from CONFIG_LOAD_FAIL: this id's text takes no argument, while CONFIG_LOAD_FAIL
     * expects the failed item as {0}.
     */
    public static final String CONFIG_LOAD_FAIL1 = "OAMSSA-08051";
    public static final String NO_MODEL_FOR_TYPE = "OAMSSA-08052";
    public static final String MODEL_INSTANTIATION_FAIL = "OAMSSA-08053";
    public static final String FILE_NOT_SAVED = "OAMSSA-08054";
    public static final String LIST_OF_LISTS_NOT_SUPPORTED = "OAMSSA-08055";
    public static final String INCONSISTENT_PATH_KEY = "OAMSSA-08056";
    public static final String MULTI_VALUED_DATATYPE_EXPECTED = "OAMSSA-08057";
    public static final String SINGLE_VALUE_DATATYPE_EXPECTED = "OAMSSA-08058";
    public static final String INCORRECT_DATA_TYPE_RETURNED = "OAMSSA-08059";
    public static final String APPLY_FAILED = "OAMSSA-08060";
    public static final String INVALID_JAR_DEF = "OAMSSA-08061";
    public static final String JAR_NOT_FOUND = "OAMSSA-08062";
    public static final String STALE_DIST_VALUE = "OAMSSA-08063";
    public static final String NULL_DISTRIBUTION = "OAMSSA-08064";
    public static final String UNEXPECTED_FAIL = "OAMSSA-08065";
    public static final String MAP_NOT_FOUND = "OAMSSA-08066";
    /**
     * TimeInterval formats this message with the rejected duration string as its only argument.
     */
    public static final String INVALID_TIME_INTERVAL = "OAMSSA-08067";
    public static final String INVALID_MEMORY_SIZE = "OAMSSA-08068";
    public static final String MBEAN_NOT_INITIALIZED = "OAMSSA-08069";
    public static final String PATH_INVALID = "OAMSSA-08070";
    /**
     * Takes two arguments, the required version as {0} and the version found as {1}.
     */
    public static final String CONFIG_STORE_VERSION_MISMATCH = "OAMSSA-08071";
    /**
     * Its text uses {0} for the path, {2} for the current version and {1} for whether the change
     * began on this node, so callers must pass arguments by index, not in the order they appear in
     * the sentence.
     */
    public static final String CONFIG_UPDATE_REQUESTED = "OAMSSA-08072";
    public static final String SYSTEM_IDENTITY_STORE_ERROR = "OAMSSA-08073";
    public static final String MBEAN_INVOCATION_DENIED = "OAMSSA-08074";
    public static final String SYSINIT_BOOTSTRAP_HANDLER_IGNORED = "OAMSSA-08075";
    /**
     * Takes no argument; its text is the final entry in both bundles.
     */
    public static final String SYSCONFIG_WRITE_PROTECTED = "OAMSSA-08076";
}
