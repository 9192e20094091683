/*
 * Holds this module's message identifiers for log entries and exceptions as string constants. Each
 * value is the key of one row in LoggingResourceBundle's contents, where the matching English text
 * lives. Code passes a constant to a logger or to MapRuntimeException, and the text is then looked
 * up by that key. A value here and its row there must therefore change together.
 */
package oracle.security.am.foundation.map.resource;

/**
 * Message keys used for logging and exceptions for the Foundation module.
 * Use the {@link LoggingResourceBundle#get(String)} to get the text string.
 */
public class LoggingMessageKeys
{
  /**
   * Values fall into blocks: 04001 through 04055, then 04501 through 04524, then 05001 through
   * 05009, then 05501 and 05502. No constant here uses 04021, 04022 or 04025 through 04031. Every
   * value must stay distinct because each one is a lookup key.
   */
  public static final String UNSUPPORTED_OP                     = "OAMSSA-04001";
  public static final String INCORRECT_PARAMETERS               = "OAMSSA-04002";
  public static final String DATA_STORE_FAILURE                 = "OAMSSA-04003";
  public static final String INVALID_EXTRACTOR_LIST             = "OAMSSA-04004";
  public static final String DATA_STORE_NO_CONNECTION           = "OAMSSA-04005";
  public static final String CONNECTION_FAILED                  = "OAMSSA-04006";
  public static final String KEY_NOT_UNIQUE                     = "OAMSSA-04007";
  public static final String IN_MEM_STORE                       = "OAMSSA-04008";
  public static final String INVALID_PARAM_TYPE                 = "OAMSSA-04009";
  public static final String PROPERTY_NOT_FOUND                 = "OAMSSA-04010";
  public static final String UNKNOWN_HOST                       = "OAMSSA-04011";
  public static final String FAILED_TO_SET_LOCALHOST            = "OAMSSA-04012";
  public static final String UNSUPPORTED_TYPE                   = "OAMSSA-04013";
  public static final String COHERENCE_CONFIG_FAILED            = "OAMSSA-04014";
  public static final String DATASOURCE_NOT_FOUND               = "OAMSSA-04015";
  public static final String KEY_NOT_STORED                     = "OAMSSA-04016";
  public static final String KEY_NOT_ERASED                     = "OAMSSA-04017";
  public static final String ITERATOR_FAILED                    = "OAMSSA-04018";
  public static final String LOCK_ACCQUIRE_FAIL                 = "OAMSSA-04019";
  public static final String STALE_DATA                         = "OAMSSA-04020";
  public static final String CONFIG_INITIALIZE_FAILED           = "OAMSSA-04023";
  public static final String CONFIG_UPDATE_FAILED               = "OAMSSA-04024";
  public static final String INCORRECT_PARAMETER_TYPE           = "OAMSSA-04032";
  public static final String KEY_NOT_FOUND                      = "OAMSSA-04033";
  public static final String INVALID_CONFIG_PATH                = "OAMSSA-04034";
  /**
   * Its text takes the operation as {0} and the allowed operand count as {1}.
   */
  public static final String INCORRECT_OPERAND_COUNT            = "OAMSSA-04035";
  public static final String INVALID_OPERATOR_TYPE              = "OAMSSA-04036";
  /**
   * DefaultExtractor.extract raises this with the getter method name as its only argument, so
   * "getName" gives "Extraction of attribute getName failed."
   */
  public static final String EXTRACTION_FAILURE                 = "OAMSSA-04037";
  /**
   * Both transformers in this package raise this with two arguments. The attribute transformer
   * passes the criterion object and the logical transformer passes the criterion's class name; in
   * both cases the second argument is the transformer's own class name.
   */
  public static final String INVALID_CRITERION_TYPE             = "OAMSSA-04038";
  public static final String TRANSFORM_NOT_FOUND                = "OAMSSA-04039";
  public static final String OPERATION_NOT_FOUND                = "OAMSSA-04040";
  public static final String OP_TRANSFORM_MAPPING_FAILURE       = "OAMSSA-04041";
  public static final String INVALID_OP_TRANSFORM_MAPPING       = "OAMSSA-04042";
  public static final String NULL_PARAMETER                     = "OAMSSA-04043";
  public static final String INVALID_SORT_FIELD                 = "OAMSSA-04044";
  public static final String ATTRIBUTE_OPERATION_MAPPING_FAILURE= "OAMSSA-04045";
  public static final String INVALID_ATTRIBUTE_OPERATIONS_MAPPING="OAMSSA-04046";
  public static final String SERVICE_NOT_RUNNING                = "OAMSSA-04047";
  /**
   * MEMBER_JOINED, MEMBER_LEAVING and MEMBER_LEFT share one pattern shape, with the member as {0}
   * and the service as {1}.
   */
  public static final String MEMBER_JOINED                      = "OAMSSA-04048";
  public static final String MEMBER_LEAVING                     = "OAMSSA-04049";
  public static final String MEMBER_LEFT                        = "OAMSSA-04050";
  /**
   * This key and the next one each take four arguments, {0} through {3}, in the order their texts
   * list them.
   */
  public static final String DIST_LISTENER_INVOKED              = "OAMSSA-04051";
  public static final String CHANGE_LISTENER_INVOKED            = "OAMSSA-04052";
  public static final String NOTIFICATION_ERROR                 = "OAMSSA-04053";
  public static final String NOTIFICATION_SUBMIT_FAIL           = "OAMSSA-04054";
  public static final String STAT_FILE_CREATION_FAILED          = "OAMSSA-04055";
  /**
   * The 045xx block starts here; 04501 and 04502 each take the component as their only argument.
   */
  public static final String FINALIZE_FAILED                    = "OAMSSA-04501";
  public static final String BOOTSTRAP_FAILED                   = "OAMSSA-04502";
  public static final String STALE_DISTRIBUTION                 = "OAMSSA-04503";
  public static final String NULL_DISTRIBUTION                  = "OAMSSA-04504";
  public static final String DISTRIBUTION_UNKNOWN_ERROR         = "OAMSSA-04505";
  public static final String CONFIG_UPDATE_LOCK_FAILURE         = "OAMSSA-04506";
  public static final String CONFIG_FILE_UPLOAD_FAIL            = "OAMSSA-04507";
  public static final String MXBEAN_ATTR_NULL                   = "OAMSSA-04508";
  public static final String MXBEAN_NOTIFICATION_FAIL           = "OAMSSA-04509";
  /**
   * UPGRADE_START and UPGRADE_COMPLETE take the from and to values as {0} and {1}, while
   * UPGRADE_RUNNING takes a single value.
   */
  public static final String UPGRADE_START                      = "OAMSSA-04510";
  public static final String UPGRADE_RUNNING                    = "OAMSSA-04511";
  public static final String UPGRADE_COMPLETE                   = "OAMSSA-04512";
  public static final String SRC_CONFIG_PATH_ERROR              = "OAMSSA-04513";
  public static final String DEST_CONFIG_PATH_ERROR             = "OAMSSA-04514";
  public static final String INVALID_CONFIG_FILE_PATH           = "OAMSSA-04515";
  public static final String ARTIFACT_INITIALIZATION_FAILURE    = "OAMSSA-04516";
  public static final String CONFIG_UPGRADE_FAILED              = "OAMSSA-04517";
  public static final String CONFIG_UPGRADE_SETTINGS_ERROR      = "OAMSSA-04518";
  public static final String INVALID_UPGRADE_ACTION              = "OAMSSA-04519";
  public static final String INVALID_CONFIG_VALUE               = "OAMSSA-04520";
  public static final String DESTINATION_PATH_OVERWRITES_VALUE  = "OAMSSA-04521";
  public static final String DESTINATION_PATH_PRESERVED_PATH_CONFLICT = "OAMSSA-04522";
  public static final String CONFIG_EXAMINATION_FAILED          = "OAMSSA-04523";
  public static final String PATH_CREATION_FAILURE              = "OAMSSA-04524";
  /**
   * Journal keys open the 050xx block, and all but this first one take the instance as one of
   * their arguments.
   */
  public static final String JOURNAL_INIT_FAILURE_CONFIG_READ   = "OAMSSA-05001";
  public static final String JOURNAL_INVALID_PARAMETER_VALUE    = "OAMSSA-05002";
  public static final String JOURNAL_LOCK_FAILURE               = "OAMSSA-05003";
  public static final String JOURNAL_ENTRY_ALREADY_EXISTS       = "OAMSSA-05004";
  public static final String JOURNAL_ENTRY_DOES_NOT_EXIST       = "OAMSSA-05005";
  public static final String JOURNAL_INIT_DEFAULT               = "OAMSSA-05006";
  public static final String JOURNAL_INIT_CONFIG_SETTING        = "OAMSSA-05007";
  public static final String JOURNAL_DATA                       = "OAMSSA-05008";
  /**
   * Its text wraps the expected and found values in double quotes, which are escaped in the Java
   * literal.
   */
  public static final String INCORRECT_SOURCE_VERSION           = "OAMSSA-05009";
  /**
   * The 055xx block holds two keys, and neither takes more than one argument.
   */
  public static final String MISSING_CONFIG                     = "OAMSSA-05501";
  public static final String INVALID_CLASS                      = "OAMSSA-05502";
}
