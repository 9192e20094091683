/*
 * Supplies the English text for every LoggingMessageKeys constant as a ListResourceBundle whose
 * rows are the static contents array. It also offers static helpers that fetch a pattern by key,
 * with res as a second name for get. getBundle loads the bundle once through the standard
 * ResourceBundle lookup and keeps it in a static field, and get and res both go through it, so the
 * first call to any of them fixes the bundle that all later calls use. Returned strings keep their
 * {n} placeholders unfilled.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Default properties resource bundle. Containing keyed English messages for logging
 * and exceptions for the Foundation module.
 */
public class LoggingResourceBundle extends ListResourceBundle implements MessageIdKeyResourceBundle
{
  /**
   * Static, so one value is shared by every caller. It is filled on the first getBundle call and
   * never reset, so the default locale in effect at that first call governs every later lookup
   * made through these helpers.
   */
  private static ResourceBundle instance;

  /**
   *  Returns the {@link LoggingResourceBundle} instance.
   * @return the default logging resource bundle instance
   */
  public static final ResourceBundle getBundle()
  {
    // A null field means no lookup has happened yet; once the field is set, this branch is not
    // taken again.
    if (instance == null)
    {
      // Looks up the bundle by this class's own fully qualified name with the default locale. The
      // standard ResourceBundle search therefore tries locale-suffixed variants of that name first
      // and falls back to this class, whose getContents then supplies the rows. If nothing
      // matches, getBundle throws MissingResourceException and the field stays null.
      instance = ResourceBundle
          .getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
    }

    // The cached object, which need not be an instance of this class: a locale-specific bundle
    // found by the lookup is returned instead, with this class as its parent.
    return instance;
  }

  /**
   * Gets the string value for the requested key using the default resource bundle.
   * @param key to get string value for
   * @return string value found for key
   */
  public static String get(String key)
  {
    // getString returns the raw pattern, so get(LoggingMessageKeys.UNSUPPORTED_OP) gives
    // "Operation {0} is not supported." with the placeholder intact. The cached bundle's parent
    // chain is searched too. A key found nowhere raises MissingResourceException, and a null key
    // raises NullPointerException.
    return getBundle().getString(key);
  }
  
  /**
   * Shortcut for get key.
   * @param key to get string value for
   * @return string value found for key
   */
  public static String res(String key)
  {
    // Delegates to get, so it shares the same caching and the same failure behaviour.
    return get(key);
  }
  
  /** {@inheritDoc} */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy. ListResourceBundle reads these pairs
    // the first time it needs a key and then keeps its own lookup table, so changes made to the
    // array after that point are not seen. Each row must be a key and value pair with neither
    // element null, or that first load fails with NullPointerException.
    return contents;
  }
  
  /**
   * Each row pairs a LoggingMessageKeys constant with its English pattern, where {0}, {1} and so
   * on mark arguments by position. For example, INVALID_CRITERION_TYPE with the arguments
   * "AttributeCriterion" and "LogicalCriterionTransformer" gives "The passed Criterion object type
   * AttributeCriterion is not supported by transformer type LogicalCriterionTransformer." once
   * both slots are filled. Row order does not affect lookup. A key listed twice keeps only one of
   * its texts, and a constant with no row here cannot be resolved by get.
   */
  static final Object[][] contents = 
  {
    {LoggingMessageKeys.UNSUPPORTED_OP, "Operation {0} is not supported."  },
    { LoggingMessageKeys.INCORRECT_PARAMETERS, "Incorrect number of parameters {0} passed for operation {1}" },
    {LoggingMessageKeys.DATA_STORE_FAILURE, "Unable to get data store instance." },
    {LoggingMessageKeys.INVALID_EXTRACTOR_LIST, "Cannot get extractor list from passed configuration."},
    {LoggingMessageKeys.DATA_STORE_NO_CONNECTION, "Data store established but data connection cannot be made."},
    {LoggingMessageKeys.CONNECTION_FAILED, "Cannot get connection from data source."},
    {LoggingMessageKeys.KEY_NOT_UNIQUE, "Key is not unique: {0}"},
    {LoggingMessageKeys.IN_MEM_STORE, "Data source definition not found. Store will be in-memory only."},
    {LoggingMessageKeys.INVALID_PARAM_TYPE, "Invalid parameter type passed to construct {0}"},
    {LoggingMessageKeys.PROPERTY_NOT_FOUND, "OAM Configuration for Coherence property {0} not found. Default configuration will be used." },
    {LoggingMessageKeys.UNKNOWN_HOST, "Cannot resolve address for server instance {0}."},
    {LoggingMessageKeys.FAILED_TO_SET_LOCALHOST, "Cannot set local host values for this server instance."},
    {LoggingMessageKeys.UNSUPPORTED_TYPE, "Coherence property type update is not supported for property {0}. Supported types include String, Integer, Boolean."},
    {LoggingMessageKeys.COHERENCE_CONFIG_FAILED, "Cannot set override properties for Coherence due to exception."},
    {LoggingMessageKeys.DATASOURCE_NOT_FOUND, "Datasource not found for provided name {0}."},
    {LoggingMessageKeys.KEY_NOT_STORED, "Cannot store key {0} in data store."},
    {LoggingMessageKeys.KEY_NOT_ERASED, "Cannot erase key {0} in data store."},
    {LoggingMessageKeys.ITERATOR_FAILED, "Cannot get Iterator of keys from data store."},
    {LoggingMessageKeys.LOCK_ACCQUIRE_FAIL, "Cannot acquire distribution lock."},
    {LoggingMessageKeys.STALE_DATA, "Distribution version is {0}. Version requested for distribution is {1}."},
    {LoggingMessageKeys.CONFIG_INITIALIZE_FAILED, "Cannot initialize configuration."},
    {LoggingMessageKeys.CONFIG_UPDATE_FAILED, "Stale data exception encountered for config version {0}."},
    {LoggingMessageKeys.INCORRECT_PARAMETER_TYPE, "Incorrect type of parameters {0} passed for operation {1}."},
    {LoggingMessageKeys.KEY_NOT_FOUND, "Failed to get encryption key."},
    {LoggingMessageKeys.INVALID_CONFIG_PATH, "Invalid configuration map path {0}"},
    {LoggingMessageKeys.INCORRECT_OPERAND_COUNT, "Operation {0} supports {1} operand(s) only."},
    {LoggingMessageKeys.INVALID_OPERATOR_TYPE, "Criterion type {0} does not support operation {1}."},
    {LoggingMessageKeys.EXTRACTION_FAILURE, "Extraction of attribute {0} failed."},
    {LoggingMessageKeys.INVALID_CRITERION_TYPE,  "The passed Criterion object type {0} is not supported by transformer type {1}."},
    {LoggingMessageKeys.TRANSFORM_NOT_FOUND,  "Transform for operation {0} not found."},
    {LoggingMessageKeys.OPERATION_NOT_FOUND,  "Criterion {0} does not contain operation."},
    {LoggingMessageKeys.OP_TRANSFORM_MAPPING_FAILURE,  "Failed to read the operation to transforms mapping configuration."},
    {LoggingMessageKeys.INVALID_OP_TRANSFORM_MAPPING,  "Invalid mapping {0} found for operation {1}."},
    {LoggingMessageKeys.NULL_PARAMETER,  "Null parameter value not supported."},
    {LoggingMessageKeys.INVALID_SORT_FIELD,  "Failed to sort on field {0}."},
    {LoggingMessageKeys.ATTRIBUTE_OPERATION_MAPPING_FAILURE,  "Failed to read the attribute to operations mapping configuration. Using defaults."},
    {LoggingMessageKeys.INVALID_ATTRIBUTE_OPERATIONS_MAPPING,  "Invalid mapping {0} found for attribute type {1}."},
    {LoggingMessageKeys.SERVICE_NOT_RUNNING,  "Service {0} is not running."},
    {LoggingMessageKeys.MEMBER_JOINED,  "Cache member joined: {0}, service: {1}."},
    {LoggingMessageKeys.MEMBER_LEAVING,  "Cache member leaving: {0}, service: {1}."},
    {LoggingMessageKeys.MEMBER_LEFT,  "Cache member left: {0}, service: {1}."},
    {LoggingMessageKeys.DIST_LISTENER_INVOKED,  "Listener in {0}, Thread {1} before lock, dist version {2} config version {3}."},
    {LoggingMessageKeys.CHANGE_LISTENER_INVOKED,  "File change listener in {0}, Thread {1} before lock, dist version {2} file version {3}."},
    {LoggingMessageKeys.NOTIFICATION_ERROR,  "Exception on notification event {0} for listener {1}."},
    {LoggingMessageKeys.NOTIFICATION_SUBMIT_FAIL,  "Failed to submit notification for {0}. Current queue size is {1}."},
    {LoggingMessageKeys.STAT_FILE_CREATION_FAILED,  "Failed to create mapstore statistics file."},
    {LoggingMessageKeys.FINALIZE_FAILED, "Exception on finalize of component {0}."},
    {LoggingMessageKeys.BOOTSTRAP_FAILED, "Exception on bootstrap of component {0}."},
    { LoggingMessageKeys.STALE_DISTRIBUTION, "Distribution event of version {0} received for config of version {1}."},
    {LoggingMessageKeys.NULL_DISTRIBUTION, "Received null object as distribution event."},
    {LoggingMessageKeys.DISTRIBUTION_UNKNOWN_ERROR, "Cannot handle distribution notification."},
    {LoggingMessageKeys.CONFIG_UPDATE_LOCK_FAILURE, "Cannot acquire lock for configuration update."},
    {LoggingMessageKeys.CONFIG_FILE_UPLOAD_FAIL, "Cannot upload physical file change to configuration."},
    {LoggingMessageKeys.MXBEAN_ATTR_NULL, "Mxbean attribute is null."},
    {LoggingMessageKeys.MXBEAN_NOTIFICATION_FAIL, "Cannot handle config change notification."},
    {LoggingMessageKeys.UPGRADE_START, "Starting upgrade from {0} to {1} ..."},
    {LoggingMessageKeys.UPGRADE_RUNNING, "Running {0} ..."},
    {LoggingMessageKeys.UPGRADE_COMPLETE, "Finished upgrade from {0} to {1}."},
    {LoggingMessageKeys.SRC_CONFIG_PATH_ERROR, "Source configuration path {0} is not specified, or is an invalid value."},
    {LoggingMessageKeys.DEST_CONFIG_PATH_ERROR, "Destination configuration path {0} is not specified, or is an invalid value."},
    {LoggingMessageKeys.INVALID_CONFIG_FILE_PATH, "Configuration path {0} is not a valid file."},
    {LoggingMessageKeys.ARTIFACT_INITIALIZATION_FAILURE, "Initialization of configuration copy failed {0}."},
    {LoggingMessageKeys.CONFIG_UPGRADE_FAILED, "configuration upgrade failed for component {0}."},
    {LoggingMessageKeys.CONFIG_UPGRADE_SETTINGS_ERROR, "Failed to build configuration build settings."},
    {LoggingMessageKeys.INVALID_UPGRADE_ACTION, "Upgrade action request {0} is not valid."},
    {LoggingMessageKeys.INVALID_CONFIG_VALUE, "Destination configuration does not support data type {0} requested at path {1}."},
    {LoggingMessageKeys.DESTINATION_PATH_OVERWRITES_VALUE, "Destination configuration path {0} overwrites value {1} at element {2}."},
    {LoggingMessageKeys.DESTINATION_PATH_PRESERVED_PATH_CONFLICT, "Map destination path {0} will overwrite preserved path {1}."},
    {LoggingMessageKeys.CONFIG_EXAMINATION_FAILED, "Exception occured during write of configuration for examination."},
    {LoggingMessageKeys.PATH_CREATION_FAILURE, "Failed to create path {0}."},
    { LoggingMessageKeys.JOURNAL_INIT_FAILURE_CONFIG_READ, "Unable to read configuration setting {0}, during Journal initialization."},
    {LoggingMessageKeys.JOURNAL_INVALID_PARAMETER_VALUE, "Invalid value {0} for parameter {1} was passed for Journal operation {2}, in instance {3}."},
    {LoggingMessageKeys.JOURNAL_LOCK_FAILURE, "Unable to acquire lock on journal data for operation {0}, in instance {1}."},
    {LoggingMessageKeys.JOURNAL_ENTRY_ALREADY_EXISTS, "Journal entry with version {0} already exists in instance {1}."},
    {LoggingMessageKeys.JOURNAL_ENTRY_DOES_NOT_EXIST, "Journal entry for version {0} does not exist in instance {1}."},
    {LoggingMessageKeys.JOURNAL_INIT_DEFAULT, "Unable to read Journal implementation name for instance {0} , using default name {1} instead."},
    {LoggingMessageKeys.JOURNAL_INIT_CONFIG_SETTING, "Journal configuration setting for instance {0} , key = {1}, value = {2}."},
    {LoggingMessageKeys.JOURNAL_DATA, "Journal data in instance {0}:  type = {1}, value = {2}."},
    {LoggingMessageKeys.INCORRECT_SOURCE_VERSION, "Source is not a OAM11gR1 config file, version expected: \"{0}\", found: \"{1}\"."},
    {LoggingMessageKeys.MISSING_CONFIG, "Configuration for REST services not found."},
    {LoggingMessageKeys.INVALID_CLASS, "Class declaration {0} is invalid."}
  };
}
