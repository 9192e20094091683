package oracle.security.am.common.utilities.constant;

/**
     * Event config macros used for locating different subsections
     * for event related configuration data
     */
public interface ConfigConstants {  
    
    /* Event System Configuration */

    //   property name for the event handler factory class
    String EVENT_HANDLER = "eventhandler";

    // constant to identify if the ssoengine is co-existing with 10g OSSO server 
    Object OSSO10g_SERVER_COEXIST = "10gOSSO_SERVER_COEXIST";    
    
    // property name for the authz event handler factory class
    String AUTHZ_EVENT_HANDLER = "authzEventHandler"; 
    
    // property name for the authn event handler factory class
    String AUTHN_EVENT_HANDLER = "authnEventHandler"; 
    
    // property name for the event definition file name
    String EVENT_DEFINITION = "eventdefinition";
    
    // property name for the flow controller file name
    String FLOW_CONTROLLER = "flowcontroller";
    
    // property name for event factory class
    String EVENT_FACTORY = "eventfactory";
    
    // property name for the eventType which is factories returing what
    String EVENT_TYPE = "eventType";
    
    // Name of the environment proeprty
    // which simply contains the event to success code mapping, as provided by the PBL
    String BROADCAST_EVENTS="broadcastEvents";
    
    // Name of the environment proeprty
    // this simply contains the actual configuration elements, which subsequently packaged
    String SERVER_CONFIG="serverConfig";
    
    
    // This is mapping between events and various factories capable of building
    // those particular events
    String EVENT_FACTORY_MAP="eventFactoryMap";

    //   This is common definition for mapping event factories.
    String EVENT_ID_DEFINITION = "EventId";

    // property name for Audit profile
    String PROFILE_AUDIT = "Audit";
    // property name for ssoengine profile
    String PROFILE_SSO = "ssoengine";
    // property name for credential collector profile
    String PROFILE_CRED_COLLECT = "CredentialCollector";

    // property name for OAMServer profile
    String PROFILE_OAM_SERVER = "OAMServerProfile";

    // keys to the OAM Configuration system
    String DEPLOYED_COMP = "/DeployedComponent/Server/NGAMServer/Profile";

    /***
     *
 * This is mapping between various request cache handlers which is used in different layers.
     */
    String REQUEST_CACHE_HANDLER_MAP = "RequestCacheHandlers";

    // The request-cache configuration comprises the following:
    // Name of the handler, size, ttl. Mapping would be
    //   handler -> entity
    // The first Eenty is supposed to be server specific request cache
    //   cacheConfig -> (name, size, ttl#name, size, ttl, ....)
    String REQUEST_CACHE_CONFIG_MAP = "RequestCacheConfig";

    // This is mapping between various event handlers which is used in different layers.
    String EVENT_HANDLER_MAP = "eventEventHandlerMap";

    // This is mapping between various flow controllers which is used in different layers.
    String FLOW_CONTROLLER_MAP = "eventFlowControllerMap";

    // Event Factory type
    String EVENT_TYPE_FACTORY_AUTHN = "authnEvents";
    /**
     * The EVENT_TYPE_FACTORY_* values are matched exactly, including case: "OSSOEvents" and
     * "OAMEvents" are capitalized, "ssoEvents" is not.
     */
    String EVENT_TYPE_FACTORY_SSO = "ssoEvents";
    String EVENT_TYPE_FACTORY_CREDCOLLECT = "credCollectEvents";
    String EVENT_TYPE_FACTORY_AUTHZ = "authzEvents";
    String EVENT_TYPE_FACTORY_FED = "fedEvents";

    // This is mapping between various  flow controllers which is used in different layers.
    // mapping is... flow0(service1,service2,...servicen),
    // flow1(service1,service2,...servicen).
    String EVENT_FLOW_MAP = "eventFlowMap";

    ///
    //  End for internal use of Event handlers
    ///


    // Mapping of an event to an URI.
    // Since NGAM URIs are effectively come down to event
    // so mapping informations are swapped.
    //   Event->URI
    String EVENT_URI_MAP = "pblRequestEventURI";

    //   URI->EventId
    String REQUEST_URI_MAP = "pblRequestURI";

    // property name for the PBL request processor
    String PBL_REQUEST_PROCESSOR = "pblRequestProcessor";

    // This is mapping between various PBL
    // handlers and events.
    String PBL_HANDLER_MAP = "pblHandlerEvent";

    // handlerid->factory
    String HEART_BEAT_MAP = "heartBeatFactory";
    
    // The Req-Response-Handler map configuration comprises the following:
    //       reqrsphandler -> entity
    String CRED_COLL_REQ_RESP_HANDLER_MAP = "credCollectReqRespHandlers";

    // name of the element in configuration for audit
    String AUDIT_CONFIG = "AuditConfig";
    
    // Configuration related constants
    String AUDIT_OAMCONFIG = "oamAuditConfig";

    // Event Factory type
    String EVENT_TYPE_FACTORY_PBL = "pblEvents";
    String EVENT_TYPE_FACTORY_OSSO = "OSSOEvents";
    String EVENT_TYPE_FACTORY_OAM = "OAMEvents";
    String EVENT_TYPE_FACTORY_ADMIN = "adminEvents"; 
    
    // server cookie types
    String SERVER_COOKIE_TYPE = "serverCookieType";
    String SERVER_COOKIE_DOMAIN = "serverCookieDomain";
    
    // secure server cookie
    String SECURE_SERVER_COOKIE = "secureServerCookie";
    
    // server  request cache types
    String SERVER_REQUEST_CACHE_TYPE = "serverRequestCacheType";
    String SERVER_REQUEST_CACHE_SIZE = "serverRequestCacheSize";
    String SERVER_REQUEST_CACHE_TTL = "serverRequestCacheTTL";
    
    // Audit-Oamconfig constants
    // various factories to deal with for audit.
        
    String AUDIT_OAMCONFIG_FACTORY = "AuditFactories";
    /**
     * AUDIT_OAMCONFIG_FACTORY_RUNTIME and AUDIT_OAMCONFIG_EVENTS_RUNTIME both hold
     * "RuntimeFactory", so both names reach the same configuration key.
     */
    String AUDIT_OAMCONFIG_BUSSTOP = "auditbusstop";

    // References of events file
    String AUDIT_OAMCONFIG_EVENTS_FILE = "componentEventsFile";


    // This is mapping between various events types which is used in different layers.
    // Mapping factoryList->(Factory1, Factory2, Factory3, .....,, Factory n)
    String AUDIT_OAMCONFIG_FACTORY_RUNTIME = "RuntimeFactory";
    
    // This is mapping for components and their respective events.
    // mapping (PBL->(PBLEVent1,PBLEVENT2....))
    String AUDIT_OAMCONFIG_EVENTS = "AuditEventsMap";

    // This is mapping between various events types which is used in different layers.
    // Mapping factoryList->(Factory1, Factory2, Factory3, .....,, Factory n)
    String AUDIT_OAMCONFIG_EVENTS_RUNTIME = "RuntimeFactory";




  // Related to server instance
    String SERVER_INSTANCE_OAMPROXY = "oamproxy";
    /**
     * "Port" is a short, generic key; it is read under the "oamproxy" element, not at top level.
     */
    String SERVER_INSTANCE_OAMPROXY_PORT = "Port";
       
    
    // Related to IMPERSONATION           

    String SSOENGINE_IMPERSONATION_CONFIG = "ImpersonationConfig";
    /**
     * The impersonation keys are read inside the "ImpersonationConfig" element; "ErrorPage" and
     * "UserAttributeName" are generic names and only mean this in that scope.
     */
    String SSOENGINE_IMPERSONATION_CONFIG_ENABLE_IMP= "EnableImpersonation";
    String SSOENGINE_IMPERSONATION_USER_ATTRIBUTE_NAME = "UserAttributeName";
    String SSOENGINE_IMPERSONATION_ERROR_PAGE = "ErrorPage";


    // related to GITO

    String SERVER_CONFIG_GITO= "GITOConfig";
    
    // Error Mode

    String SERVER_ERROR_MODE = "SERVER_ERROR_MODE";

    /**
     * SERVER_ERROR_MODE's value matches its constant name, unlike the camel-case keys around it,
     * so a lookup must use it exactly.
     */
    String ERROR_MODE         = "ErrorMode";
    String ERROR_CONFIG = "ErrorConfig"; 
    
    /**
     * "ipcheckenabled" is all lower case, unlike most keys here; lookups must match it as written.
     */
    String SERVER_CONFIG_IPCHECK = "ipcheckenabled";
    
    // Token Version
    String SERVER_CONFIG_TOKEN_VERSION = "SSOTokenVersion";
    
    // TokenCache Config
    String TOKEN_CACHE = "TokenCache";
    
    // Session Manager
    String SESSION_MANAGER_REFERENCE = "SessionManagerReference";
    
    // ServerConfig related constants
    String SERVER_CONFIG_HOST_ALIAS = "HostAlias";
    /**
     * Host, port and protocol keys are lower case, while SERVER_CONFIG_HOST_ALIAS is "HostAlias";
     * SERVER_NAME "OAMSERVER" is a name, not a key.
     */
    String SERVER_CONFIG_HOST_NAME = "serverhost";
    String SERVER_CONFIG_PORT = "serverport";
    String SERVER_CONFIG_PROTOCOL = "serverprotocol";
    String SERVER_NAME = "OAMSERVER";  
    
  

    /// Server configuration specific MACROS/////////////////////
    String SERVER_COOKIE_TYPE_HOST_STR     = "HOST";
    /**
     * "HOST" and "DOMAIN" are the values expected under the "serverCookieType" key.
     */
    String SERVER_COOKIE_TYPE_DOMAIN_STR     = "DOMAIN";

    /**
     * These two match COMUTIL's resource bundle but use the logger "oracle.oam.config", not
     * COMUTIL's "oracle.oam.commonutil".
     */
    String CONFIG_LOGGER_NAME="oracle.oam.config";
    String CONFIG_LOGGER_RESOURCE="oracle.security.am.common.utilities.resource.LoggingResourceBundle";


       ////////////////////////////////////////////////////////////////////////////////
       //   FA apps configuration
       ////////////////////////////////////////////////////////////////////////////////

    String FA_CONFIG   = "FAAppsConfig";
    String FA_IMPLICIT_LANGUAGE   = "useImplicitLanguageSelection";
      
      // OSSOPROXY Constants
    String OSSOPROXY_BASE_CONFIG = "ossoproxy";
    String OSSOPROXY_RESPONSE_COOKIE_SETTING = "ResponseCookieSetting";
    String OSSOPROXY_GLOBAL_COOKIE_SETTING = "GlobalSetting";
    String OSSOPROXY_MAX_AGE = "MaxAge";
    String OSSOPROXY_SECURE_COOKIE = "SecureCookie";
    String OSSOPROXY_DOMAIN = "Domain";
    String OSSOPROXY_RESPONSE_PLUGIN_ENABLED = "ResponsePluginEnabled";
    String OSSOPROXY_RESPONSE_PLUGIN_SETTING = "ResponsePluginSetting";
    String OSSOPROXY_PLUGIN_CLASS = "PluginClass";
    
    /**** Services Configuration Constants ******* */     
    String OAM_SERVICE_DESCRIPTOR = 
        "/DeployedComponent" +
        "/Descriptors"+ 
        "/OAMSEntityDescriptor"    + 
        "/OAMServicesDescriptor" + 
        "/WebSSOServiceDescriptor";
    
   /**
    * OAM_SERVICE_DESCRIPTOR is this path plus "/WebSSOServiceDescriptor"; change both together.
    */
   String OAM_SERVICES_DESCRIPTOR_XPATH = 
       "/DeployedComponent/Descriptors/OAMSEntityDescriptor/OAMServicesDescriptor";
    
   String OAM_SERVICES_ECC_MAP = "ECCEnabled";
   String SERVICE_STATUS = "ServiceStatus";
    
    
   String NODE_USER_PROFILE = "UserProfile";
   String NODE_USER_PROFILE_INST = "UserProfile/UserProfileInstance";
   /**
    * This equals DEPLOYED_COMP plus "/" plus NODE_USER_PROFILE_INST; keep the three in step.
    */
   String  USER_PROFILE_INSTANCE_PATH = "/DeployedComponent/Server/NGAMServer/Profile/UserProfile/UserProfileInstance"; 
    
}
