/*
 * Stand-in for the access server's own configuration adapter, which
 * ConfigServiceHelper loads by reflection. There is no access server here:
 * every list and map is empty, every name, file and setting absent, and
 * nothing is saved.
 */
package oracle.security.am.engines.common.adapters;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.security.am.common.utilities.config.ConfigServiceHelper;
import oracle.security.am.common.utilities.config.SSOConfig;

public class ConfigServiceHelperImpl extends ConfigServiceHelper {

    private static final ConfigServiceHelperImpl INSTANCE = new ConfigServiceHelperImpl();

    public static ConfigServiceHelperImpl getInstance() {
        return INSTANCE;
    }

    public List<String> getAdminEventFactories() {
        return Collections.emptyList();
    }

    public String getSSOServerCookieType() {
        return null;
    }

    public String getSSOServerDomain() {
        return null;
    }

    public List<String> getAuthnEventFactories() {
        return Collections.emptyList();
    }

    public Map<String, List<String>> getBroadcastEvents() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEvent2EventFactoryMap() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEvent2EventHanlderMap() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEvent2FlowControllerMap() {
        return Collections.emptyMap();
    }

    public List<String> getEventFactories(String serviceType) {
        return Collections.emptyList();
    }

    public Map<String, String> getEventFactoryProviders() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEventHandlers() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEventURIMap() {
        return Collections.emptyMap();
    }

    public Map<String, String> getPBLEventHandlerMap() {
        return Collections.emptyMap();
    }

    public Map<String, String> getHeartBeatMap() {
        return Collections.emptyMap();
    }

    public Map<String, String> getEvents() {
        return Collections.emptyMap();
    }

    public Map<String, String> getFlowControllers() {
        return Collections.emptyMap();
    }

    public Map<String, Map<String, String>> getEventFlowMappings() {
        return Collections.emptyMap();
    }

    public List<String> getPblEventFactories() {
        return Collections.emptyList();
    }

    public Map<String, String> getServerConfig() {
        return Collections.emptyMap();
    }

    public Map<String, Object> getServerInstanceDetails() {
        return Collections.emptyMap();
    }

    public List<String> getSSOEventFactories() {
        return Collections.emptyList();
    }

    public String getPblRequestProcessorClass() {
        return null;
    }

    public Map<String, Object> getAuditEventFactories() {
        return Collections.emptyMap();
    }

    public String getCurrentHostName() {
        return null;
    }

    public Map<String, Object> getAuditConfig() {
        return Collections.emptyMap();
    }

    public int saveAuditConfig(Map<String, Object> auditConfig) {
        return 0;
    }

    public int saveConfig(String serverName, Map<String, Object> config) {
        return 0;
    }

    public SSOConfig getSSOConfig() {
        return null;
    }

    public List<String> getAuditEventList(String category) {
        return Collections.emptyList();
    }

    public String getAuditBusstop() {
        return null;
    }

    public File getComponentEventFile() {
        return null;
    }

    public void setReloadStatusTrue() {
    }

    public Map<String, String> getRequestCacheHandlers() {
        return Collections.emptyMap();
    }

    public Map<String, Map<String, String>> getRequestCacheConfig() {
        return Collections.emptyMap();
    }

    public void addConfigurationChangeListener(Object listener) {
    }

    public void removeConfigurationChangeListener(Object listener) {
    }

    public Map<String,String> getServerAliases() {
        return Collections.emptyMap();
    }

    public Map<String, String> getCredCollectReqRespHandlerMap() {
        return Collections.emptyMap();
    }

    public String getServerURL() {
        return null;
    }

    public Map<String,Object> getImpersonationConfig() {
        return Collections.emptyMap();
    }

    public boolean getFAUseImplicitLanguage() {
        return false;
    }

    public boolean isAccessServiceEnabled() {
        return false;
    }

    public Map<String,Object> getOAMServicesDescriptorConfig() {
        return Collections.emptyMap();
    }

    public Boolean isECCEnabled() {
        return Boolean.FALSE;
    }
}
