/*
 * Defines a fixed catalogue of event constants, each pairing a numeric id with a string name, and
 * lets callers look up a constant from either key. Two static maps are filled once during class
 * initialization by walking every constant in declaration order. The two get overloads then only
 * read those maps and return null for any key that is not present. Because the maps are filled
 * after all constants are built, the lookups work as soon as the class is loaded.
 */
package oracle.security.am.common.utilities.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Events
{
  CONFIG_CHANGE_NOTIFY(10001,
      "config_change_notify"),
  CONFIG_CHANGE_COMMIT(10002, "config_change_commit"),
  CONFIG_CHANGE_FAIL(10003,   "config_change_fail"),
  CONFIG_SERVER_INIT(10004,   "config_server_init"),
  CONFIG_SERVER_DESTROY(10005, "config_server_destroy"),
  PBL_RETURN(10101,    "PBL_return"),
  PBL_FAIL(10102,      "PBL_fail"),
  /**
   * COLECT_CREDS and COLLECT_CREDS carry the same id and name, so each lookup map keeps only the
   * later one. Both get(10103) and get("cred_collect") return COLLECT_CREDS, although COLECT_CREDS
   * still exists and its getId() is also 10103.
   */
  COLECT_CREDS(10103,  "cred_collect"),
  COLLECT_CREDS(10103, "cred_collect"),
  OSSO_PROXY_PROCESS(10104, "PBL_osso_proxy_process"),
  OAM_PROXY_PROCESS(10105,  "PBL_oam_proxy_process"),
  CREATE_CLIENT_SESSION(10106,  "client_session"),
  DESTROY_CLIENT_SESSION(10107, "delete_client_session"),
  AUTH_POLICY_RESPONSE(10108,   "PBL_auth_policy_response"),
  AUTH_SCHEME_RESPONSE(10109,   "PBL_auth_scheme_response"),
  CHECK_VALID_SESSION_RESPONSE(10110, "PBL_check_valid_session_response"),
    
  OSSO_PROXY_LOGIN(10111,  "osso_proxy_login"),
  OSSO_PROXY_LOGIN_SUCCESS(10112,  "osso_proxy_login_success"),
  OSSO_PROXY_LOGIN_FAILURE(10113,  "osso_proxy_login_failure"),
  OSSO_PROXY_LOGOUT(10114,         "osso_proxy_logout"),
  OSSO_PROXY_LOGOUT_SUCCESS(10115, "osso_proxy_logout_success"),
  OSSO_PROXY_LOGOUT_FAILURE(10116, "osso_proxy_logout_failure"),
    
  OAM_PROXY_LOGIN(10117,   "oam_proxy_login"),
  OAM_PROXY_LOGIN_SUCCESS(10118,   "oam_proxy_login_success"),
  OAM_PROXY_LOGIN_FAILURE(10119,   "oam_proxy_login_failure"),
  OAM_PROXY_LOGOUT(10120,          "oam_proxy_logout"),
  OAM_PROXY_LOGOUT_SUCCESS(10121,  "oam_proxy_logout_success"),
  OAM_PROXY_LOGOUT_FAILURE(10122,  "oam_proxy_logout_failure"),
    
  CRED_PROCESS_CREDS(10123,        "process_creds"),
  OSSO_PROXY_CRED_SUBMIT(10124,    "osso_proxy_cred_submit"),
    
  CRED_CHECK_REQUEST_CREDS(10125,  "check_request_creds"),
  CRED_CHECK_AUTHN_SCHEME(10126,   "check_authn_scheme"),
        
  SSO_AUTHN(10201,     "sso_authn_event"),
  CREATE_SESSION(10202,"create_session_event"),
  SSO_LOGOUT(10203,    "sso_logout"),
  DESTROY_SESSION(10204, "destroy_session"),
  CHECK_VALID_SESSION(10205, "check_valid_session"),
  OAM_AUTHZ(10206,     "oam_authz"),
  UPDATE_SESSION(10207, "update_session"),
        
  AUTHN(10301,                   "authn"),
  VALIDATE_CREDS(10302,          "validate_creds"),
  COLLECT_ATTRIB(10303,          "collect_attrib"),
  GET_AUTHN_SCHEME(10304,        "get_authn_scheme"),
  IS_RESOURCE_PROTECTED(10305,   "is_resource_protected"),
  AUTHZ(10306,                   "authz"),
  AUTHZ_RESPONSE(10307,          "authz_response"),
  HEART_BEAT(10308,              "heart_beat"),
  HEART_BEAT_RESPONSE(10309,     "heart_beat_response"),
  PASSWORD_POLICY_PROCESS(10310, "password_policy_process"),
  CHECK_AUTHN_RETRY(10311,       "check_authn_retry"),
  AUTHN_DENIED_RESPONSE(10312,   "authn_denied_response"),
  OAAM_PRE_AUTH(10313,           "oaam_pre_auth"),
  OAAM_PROCESS_CREDS(10314,      "oaam_process_creds"),
  OAAM_POST_AUTH(10315,          "oaam_post_auth"),
  OAAM_AUTH(10316,               "oaam_auth"),
  COEXIST_SYNCH_SESSION(10317,   "coexist_synch_session"),
  POST_CLIENT_SESSION(10318,     "post_client_session"),
  DAP_ASSERT_CREDS(10319,        "dap_assert_creds"),
  DAP_LOGIN_SUCCESS(10320,       "dap_login_success"),
  DAP_LOGIN_FAIL(10321,          "dap_login_failure"),
  AUTHN_ONLY(10322,              "authn_only"),
  AUTHN_ONLY_RESPONSE(10323,     "authn_only_response"),
  KILL_SESSION(10324,            "kill_session"),
  KILL_SESSION_RESPONSE(10325,   "kill_session_response"),
        
  CREATE_IMPERSONATION(10326,    "create_impersonation"),
  CHECK_VALID_IMPERSONATE_SESSION(10327, "check_valid_impersonate_session"),
  CHECK_IMPERSONATION_GRANT(10328,       "check_impersonation_grant"),
  IMPERSONATION_CONSENT(10329,           "impersonation_consent"),
  CREATE_IMPERSONATION_SESSION(10330,    "create_impersonation_session"),
  END_IMPERSONATION(10331,               "end_impersonation"),
  END_IMPERSONATE_SESSION(10332,         "end_impersonate_session"),
  IMPERSONATION_CONSENT_SUBMIT(10333,    "impersonation_consent_submit"),
  CREATE_IMPERSONATION_RESPONSE(10334,   "create_impersonation_response"),
  
  TERMINATE_SESSION(10335,               "terminate_session"),
  TERMINATE_SESSION_RESPONSE(10336,      "terminate_session_response"),
  ENUMERATE_SESSIONS(10337,               "enumerate_sessions"),
  ENUMERATE_SESSIONS_RESPONSE(10338,      "enumerate_sessions_response"),
  UPDATE_SESSION_ATTRIBUTES(10339,        "update_session_attributes"),
  UPDATE_SESSION_ATTRIBUTES_RESPONSE(10340, "update_session_attributes_response"),
  AUTHN_AND_AUTHZ(10341,                   "authn_and_authz"),
  OAAM_VALID_SESSION(10342,                 "oaam_valid_session"),
  BRANCH_EVENT(10343,                       "branch_event"),
  MERGE_EVENT(10344,                         "merge_event"),
  USER_INTERACTION(10345,                       "user_interaction"),
  PASSWORD_CHANGE_RESPONSE(10346,                 "password_change_response"),
  
  CHECK_OBSSO_COOKIE(10435, "check_obsso_cookie"),
  DIRECT_AUTHENTICATION(10436, "direct_authentication"),
  DIRECT_AUTHENTICATION_SUCCESS(10437, "direct_authentication_success"),
  
  FED_PROCESS_ASSERTION(10500,    "fed_process_assertion"),
  FED_ASSERTION_AUTHN_SUCCESS(10501,"fed_assertion_authn_success"),
  FED_ASSERTION_AUTHN_FAILURE(10502, "fed_assertion_authn_failure"),
  FED_LOCAL_AUTHN(10503,             "fed_local_authn"),
  FED_LOCAL_AUTHN_SUCCESS(10504,     "fed_local_authn_success"),
  FED_LOCAL_AUTHN_FAILURE(10505,     "fed_local_authn_failure");
    
  /**
   * Set only by the constructor. Ids are not contiguous between groups, so a value in a gap, such
   * as 10006, has no constant.
   */
  int id;
  /**
   * Distinct from the enum's built-in name(): PBL_RETURN.getName() returns "PBL_return", while
   * name() returns "PBL_RETURN". This string is the key used by get(String).
   */
  String name;

  Events(final int aId, final String aName)
  {
    this.id = aId;
    this.name = aName;
  }
    
  public int getId()
  {
    return id;
  }
    
  public String getName()
  {
    return name;
  }
    
  /**
   * Keyed by id; when two constants share an id, the one declared later replaces the earlier
   * entry.
   */
  private static final Map<Integer, Events> lookup
                           = new HashMap<Integer, Events>();
  /**
   * Keyed by the getName() string and matched case-sensitively, so "PBL_return" finds PBL_RETURN
   * while "pbl_return" finds nothing.
   */
  private static final Map<String, Events> revLookup
                           = new HashMap<String, Events>();
 
  /**
   * Runs after every constant and both maps exist, because enum constants are created first and
   * the remaining static initializers then run in source order. EnumSet.allOf iterates in ordinal
   * order, which is why the later of two duplicate keys overwrites the earlier one.
   */
  static 
  {
    for(Events e : EnumSet.allOf(Events.class))
    {
      lookup.put(e.getId(), e);
      revLookup.put(e.getName(), e);
    }
  }
  /**
   * The int is boxed to an Integer key. Returns null for an id with no constant, for example
   * get(10347), which falls between 10346 and 10435.
   */
  public static Events get(int id)
  {
    return lookup.get(id);
  }
  /**
   * Despite the parameter name, this matches the getName() string, not the constant's name().
   * Returns null when nothing matches, including for null input, since HashMap accepts a null key
   * and none was stored.
   */
  public static Events get(String id)
  {
    return revLookup.get(id);
  }
  
};
