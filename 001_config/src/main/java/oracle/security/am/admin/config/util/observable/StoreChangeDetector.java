package oracle.security.am.admin.config.util.observable;

import oracle.security.am.foundation.map.store.MapStore;

/**
 * A detector interface for determining store changes. This interface is being used
 * to watch configuration store for changes at runtime.
 */
public interface StoreChangeDetector {
  /**
   * A method which can be implemented to determine whether the store has changed.
   * @return status of changes in the store
   */
  public boolean storeChanged();
  /**
   * The store that the watcher reloads from when storeChanged returns true.
   */
  public MapStore getStore();
}
