package oracle.security.am.admin.config;

/**
 * Allows notification of configuration changes.
 * Implement this interface in an object that requires notification of updates 
 * to configuration.
 */
public interface ConfigurationChangeListener {
      /**
       * Receives every ConfigurationChangeEvent the store sends to this listener.
       */
      public void configurationChanged(ConfigurationChangeEvent event);
}
