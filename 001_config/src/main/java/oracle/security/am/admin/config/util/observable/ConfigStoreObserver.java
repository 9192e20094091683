package oracle.security.am.admin.config.util.observable;

import org.apache.axiom.om.OMElement;

/**
 * This interface can be used by clients to ping in the
 * {@link #update(OMElement)} method which will receive a notification
 * if such an OMElement has been updated in the store during a polling interval.
 * To subscribe to such notifications {@link #update(OMElement)} needs be implemented and
 * registered with the notification service {@link ObservableConfigStore}
 */
public interface ConfigStoreObserver {
  /**
   * This method will be informed about changes in external config file( config.xml)
   * or the DB store (configuration table) over polling each interval. It can be
   * used to reconfigure the application to reflect the changes in the config file/DB store
   * at runtime.
   * @param configElement the latest configuration element retrieved from the store
   *
   */
  public void update(OMElement configElement);
}
