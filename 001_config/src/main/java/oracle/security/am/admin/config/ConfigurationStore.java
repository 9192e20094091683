package oracle.security.am.admin.config;

import java.io.InputStream;
import java.util.Map;

/**
 * Centrally managed configuration.
 * The configuration store is the central location where
 * product configuration is stored. 
 */
public interface ConfigurationStore {

    /**
     * Obtain a subsection of the configuration.
     * The hierarchical configuration setup is represented by Map objects. The path
     * parameter is used to determine the correct sub map that should be returned  
     * to the user.
     * 
     * @param path The path to the desired sub section
     * @param instanceid The instanceID of the desired configuration (when local 
     * a null value can be sent)
     * 
     * @return The configuration as a Map object.
     */
    public Map<String, Object> getComponentConfiguration(String path, String instanceid);

    /**
     * Get the configuration.
     * Get the complete configuration. The path looks much like a path to a
     * file system, it should start with a "/" and each consecutive configuration
     * item is separated by a "/" (eg. "/server/connection/maxquerysize").
     * 
     * @param path The path of the configuration item to be returned.
     * @return the configuration
     */
    public Map<String, Object> getConfiguration(String path);

    /**
     * Add a configuration listener.
     * The listener will be invoked when ever a configuration change to 
     * the local configuration (or any remote configuration) occurs.
     * @param cl
     */
    public void addConfigurationChangeListener(ConfigurationChangeListener cl);
    
    /**
     * Remove a listener.
     * 
     * @param cl
     */
    public void removeConfigurationChangeListener(ConfigurationChangeListener cl);
    
    /**
     * Apply a set of updates to the configuration. This will overwrite 
     * settings.
     * 
     * @param path
     * @param data
     */
    public void applyUpdates(String path, Map<String, Object> data);

    /**
     * Apply a set of updates to the configuration. This will overwrite 
     * settings.
     * 
     * @param path
     * @param data
     * @param lockContext
     */
    public void applyUpdates(String path, Map<String, Object> data, String lockContext);

    /*
     * Indicates the version of the loaded configuration.
     */
    public int getConfigurationVersion();

    /*
      This method provides an XML representation of the configuration
    */
    public String getConfigurationXML();

    /*
      This method allows to load the configuration from an XML 
      input stream.
    */
    public void loadConfiguration(InputStream inputStream);

    /*
      This method allows to load the configuration from an XML 
      input stream.
    */
    public void loadConfiguration(InputStream inputStream, String context);
    
    /*
      This method allows to lock the configuration
    */
        public boolean lockConfiguration(String context);

    /**
     * This method allows to unlock the configuration
     * @param context
     */
    public boolean unlockConfiguration(String context);

    /**
     * This method allows to get the  lock context of the configuration
     */
    public  String getLockContext();
}
