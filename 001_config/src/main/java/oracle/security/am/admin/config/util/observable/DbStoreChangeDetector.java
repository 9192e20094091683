package oracle.security.am.admin.config.util.observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.store.ConfigKey;
import oracle.security.am.admin.config.util.store.DbStore;
import oracle.security.am.admin.config.util.store.StoreUtil;
import oracle.security.am.foundation.map.store.MapStore;

/**
 * This class will detect the changes in the database using a "version" field in the configuration table.
 * If versioning is not enabled then the change detection takes place based on an "update_time" field.
 * Note that for correct working based on version field the application ( persister) should update the
 * "version" field whenever it updates the configuration.
 */
public class DbStoreChangeDetector implements StoreChangeDetector {

  private final Logger logger =
    Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());
  private DbStore store;
  //either a version attribute if defined or last updated timestamp is used to be footprint for change detection
  private int version = -1;
  private Date lastUpdateDate = null;
  boolean isVersioned = false;
  private Map<String,String> configContext;
  private Map<String,String> queryMap = new HashMap<String,String>();

  public DbStoreChangeDetector( DbStore dbStore,Map<String,String> configContext) {
    this.store = dbStore;
    this.configContext = configContext; 
    this.isVersioned = StoreUtil.isVersioningEnabled(configContext);
    String field = null;
    String table = null;
    String type = null;
    // The query text and FIELD_TYPES are fixed once here, so toggling versioning in the context
    // later has no effect on an existing detector.
    if (this.isVersioned) {
        field = " version ";
        type = "INT";
    } else {
        field = " update_time ";
        type = "TIMESTAMP";
    }
    table = StoreUtil.getTableName(configContext);
    // The field names carry surrounding spaces so the concatenated query reads "SELECT  version
    // from <table>".
    queryMap.put("SELECT_FIELDS", "SELECT " + field + " from " +  table);
    queryMap.put("FIELD_TYPES",type);
    if( logger.isLoggable(Level.FINE)) logger.fine("store detector: is versioned:"+this.isVersioned+" queryMap:"+this.queryMap);
  }


  /**
   * Returns true on the first poll because version starts at -1 and lastUpdateDate at null, so the
   * initial load always counts as a change. Only a strictly larger version or a strictly later
   * timestamp counts afterwards.
   */
  public boolean storeChanged() {
    ConfigKey key = StoreUtil.getConfigurationKey(null,configContext);
    // The query map is attached to the key so the store runs this projection instead of loading
    // the full configuration.
    key.setAdditionalAttributes(this.queryMap);
    Object o = store.load(key);
    if (o != null && o instanceof List) {
      List<? > results = (List<?> )o;
      // Only the first row of the result list is read; an empty list would throw here rather than
      // return false.
      Object obj = results.get(0);
      if (this.isVersioned) {
        // The cast relies on FIELD_TYPES being "INT" when versioned and "TIMESTAMP" otherwise, as
        // set in the constructor.
        Integer currentVersion = (Integer)obj;
        if (currentVersion.intValue() > this.version) {
          this.version = currentVersion;
          return true;
        }
      } else {
        Date currentUpdateTime = (Date)obj;
        if (this.lastUpdateDate == null || currentUpdateTime.getTime() > this.lastUpdateDate.getTime()) {
          this.lastUpdateDate = currentUpdateTime;
          return true;
        }

      }
    }
    return false;
  }

  @Override
  public MapStore getStore() {
      return this.store;
  }
  
  public String toString() {
      return DbStoreChangeDetector.class.getName()+":"+this.store;
  }
}
