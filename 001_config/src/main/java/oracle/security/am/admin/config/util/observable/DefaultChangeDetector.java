package oracle.security.am.admin.config.util.observable;

import java.util.Map;

import oracle.security.am.admin.config.util.store.StoreUtil;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;

public class DefaultChangeDetector implements StoreChangeDetector {

  private MapStore store;
  private Map<String, String> configContext;
  private int previousRecordedVersion = -1;

  public DefaultChangeDetector(Map<String, String> configContext, MapStore store) {
    this.configContext = configContext;
    this.store = store;
  }

  /**
   * Reports a change when the version of the configuration loaded from the store
   * is higher than the last recorded one.
   */
  public boolean storeChanged() {
    // Loads the whole configuration on every poll; the version is taken from that element, so
    // every poll costs a full store read.
    OMElement configElement =
        (OMElement)this.store.load(StoreUtil.getConfigurationKey(null, this.configContext));
    //Extract the version from the subelement
    int currentVersion = StoreUtil.getVersion(configElement);
    // Starts at -1, so the first poll reports a change whenever the stored version is zero or
    // more.
    if (currentVersion > previousRecordedVersion) {
      previousRecordedVersion = currentVersion;
      return true;
    }
    return false;

  }

  @Override
  public MapStore getStore() {
      return this.store;
  }
}
