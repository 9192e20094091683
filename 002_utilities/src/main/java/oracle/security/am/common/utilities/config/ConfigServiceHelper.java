/*
 * Gives callers one shared configuration helper whose concrete subclass is found by class name at
 * runtime and created through its own static getInstance. A static initializer makes a first
 * attempt when the class loads. getInstance repeats the attempt lazily while the stored helper is
 * still null. The rest of the type is an abstract set of configuration reads, saves and listener
 * registrations that the loaded subclass supplies.
 */
package oracle.security.am.common.utilities.config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;

/**
 * This class represents the abstract implementation of the configuration helper.
 * The implementation, ConfigServiceHelperImpl in the adapters package, is
 * loaded by reflection.
 */
public abstract class ConfigServiceHelper {
	/**
	 * Set by the static initializer, and getHelper calls isLoggable on it, so it must be assigned
	 * before the first helper lookup.
	 */
	private static Logger LOGGER = null;
	private static ConfigServiceHelper helper;
	/**
	 * Passed as the source class name in the entering, exiting, throwing and logp records below;
	 * it is not used to locate the implementation.
	 */
	private static String CLASS_NAME = "oracle.security.am.controller.adapter.ConfigServiceHelper"; 

	static {
		// Creation is tried once at class initialization. If it throws an Exception, the failure
		// is logged at FINE and helper stays null, so getInstance tries again on a later call.
		try {
			LOGGER = OAMLogger.getLogger(Component.COMUTIL);
			helper = getHelper();
		} catch (Exception e) {
			LOGGER.logp(Level.FINE, CLASS_NAME, "init", " Error in creating config Helper", e);
		}
	}
	
	public static ConfigServiceHelper getInstance() {
		// A null helper means the earlier attempt failed, so the reflective lookup runs again and
		// any AmRuntimeException it raises reaches the caller.
		if (helper == null) {
			helper = getHelper();
		}
			
		return helper;
	}
	
	private static ConfigServiceHelper getHelper() {
		final String methodName = "getHelper";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, "getHelper");
		}
		
		ConfigServiceHelper helperNew;
		try {
			// Loads the implementation by fully qualified name, invokes its public static
			// no-argument getInstance with a null receiver, and casts the result to this type. A
			// result of another type fails the cast with ClassCastException, which the Exception
			// branch wraps.
			Class configHelperClass = Class.forName("oracle.security.am.engines.common.adapters.ConfigServiceHelperImpl");
			Method method = configHelperClass.getMethod("getInstance");
			helperNew = (ConfigServiceHelper) method.invoke(null);
			
		} catch (NoClassDefFoundError err) {
			LOGGER.throwing(CLASS_NAME, methodName, err);
			throw new AmRuntimeException(err);
		} catch (Exception e) {
			LOGGER.throwing(CLASS_NAME, methodName, e);
			throw new AmRuntimeException(e);
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, "getHelper");
		}

		return helperNew;
	}
	
    /**
     * Each accessor below is abstract and served by the reflectively loaded subclass; this class
     * keeps no configuration values of its own.
     */
    public abstract List<String> getAdminEventFactories();

    public abstract String getSSOServerCookieType();
    
    public abstract String getSSOServerDomain();

    public abstract List<String> getAuthnEventFactories();

    public abstract Map<String, List<String>> getBroadcastEvents();

    public abstract Map<String, String> getEvent2EventFactoryMap();

    public abstract Map<String, String> getEvent2EventHanlderMap();

    public abstract Map<String, String> getEvent2FlowControllerMap();

    public abstract List<String> getEventFactories(String serviceType);

    public abstract Map<String, String> getEventFactoryProviders();

    public abstract Map<String, String> getEventHandlers();

    public abstract Map<String, String> getEventURIMap();

    public abstract Map<String, String> getPBLEventHandlerMap();

    public abstract Map<String, String> getHeartBeatMap();

    public abstract Map<String, String> getEvents();

    public abstract Map<String, String> getFlowControllers();

    public abstract Map<String, Map<String, String>> getEventFlowMappings();

    public abstract List<String> getPblEventFactories();

    public abstract Map<String, String> getServerConfig();

    public abstract Map<String, Object> getServerInstanceDetails();

    public abstract List<String> getSSOEventFactories();

    public abstract String getPblRequestProcessorClass();

    public abstract Map<String, Object> getAuditEventFactories();

    public abstract String getCurrentHostName();

    public abstract Map<String, Object> getAuditConfig();

    public abstract int saveAuditConfig(Map<String, Object> auditConfig);

    public abstract int saveConfig(String serverName, Map<String, Object> config);

    public abstract SSOConfig getSSOConfig();

    public abstract List<String> getAuditEventList(String category);

    public abstract String getAuditBusstop();

    public abstract File getComponentEventFile();

    public abstract void setReloadStatusTrue();

    public abstract Map<String, String> getRequestCacheHandlers();

    public abstract Map<String, Map<String, String>> getRequestCacheConfig();

    public abstract void addConfigurationChangeListener(Object listener);

    public abstract void removeConfigurationChangeListener(Object listener);
    
    public abstract Map<String,String> getServerAliases();

    public abstract Map<String, String> getCredCollectReqRespHandlerMap();
    
    public abstract String getServerURL();
    
    public abstract Map<String,Object> getImpersonationConfig();
    
    public abstract boolean getFAUseImplicitLanguage();
    
    public abstract boolean isAccessServiceEnabled();
    
    public abstract Map<String,Object> getOAMServicesDescriptorConfig();
    
    public abstract Boolean isECCEnabled();
}
