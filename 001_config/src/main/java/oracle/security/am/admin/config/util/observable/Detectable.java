package oracle.security.am.admin.config.util.observable;

import java.util.Map;

/**
 * A store interface which attempts to abstract out the smarts needed for change detection.
 * This interface will be implemented by <code>MapStore</code> implementations to provide a way to
 * determine changes in the store. If stores do not implement this interface, the default
 * change detector will be used which determines store changes based on the version recorded
 * in the {@link org.apache.axiom.om.OMElement} loaded in from the store.
 * This information is used by the {@link oracle.security.am.admin.config.util.observable.ObservableConfigStore}
 * in a notification setup.
 * 
 */
public interface Detectable {
  /**
   * Called once per store when an ObservableConfigStore is built; the returned detector is polled
   * by a timer task for the life of that observable.
   */
  public StoreChangeDetector getChangeDetector(Map<String,String> contextMap);
}
