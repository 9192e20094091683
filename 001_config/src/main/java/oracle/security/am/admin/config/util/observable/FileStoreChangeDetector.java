package oracle.security.am.admin.config.util.observable;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.store.ConfigKey;
import oracle.security.am.admin.config.util.store.FileStore;
import oracle.security.am.admin.config.util.store.StoreUtil;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;

public class FileStoreChangeDetector implements StoreChangeDetector {
  private final Logger logger =
    Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());
  private static long DEFAULT_COOL_DOWN = 30000; //30 secs
  private FileStore fileStore;
  private long coolDownDuration;
  private int currentVersion = -1;
  private long previousModifiedTime = -1;
  private Map<String,String> contextMap;

  public FileStoreChangeDetector( FileStore monitoredFile, long waitDuration,
    Map<String, String> contextMap,int currentVersion ) {
    this.fileStore = monitoredFile;
    // -1 selects the 30 second default; any other value, including zero or other negatives, is
    // used as given.
    this.coolDownDuration = waitDuration == -1?DEFAULT_COOL_DOWN:waitDuration;
    this.contextMap = contextMap;
    this.currentVersion= currentVersion ;
  }

  /**
   * When storeChanged is invoked while no current version is known, the current version is
   * loaded and the last modified time of the file is recorded. The implementation
   * uses a cool down duration which is defined for the lapse before which the store is not reloaded 
   * if the current time is less than the last modified time of the file + coolDownDuration. 
   * Once the file has cooled down and was modified since the last check, the current version in
   * persister is loaded and compared to see if there has been any new update to the store.
   * This avoids persister calls on each poll.
   * @return true if a newer version has been found in the store
   */
  public boolean storeChanged() {
    long lastModified = fileStore.getFile().lastModified();
    long currentTime = System.currentTimeMillis();
    boolean storeChanged = false ;
    if( logger.isLoggable(Level.FINEST)) logger.finest("lastModified:"+lastModified+" currentTime:"+currentTime+" previousModifiedTime:"+previousModifiedTime+" currentVersion:"+currentVersion);
    // The first poll always loads, since currentVersion starts negative when -1 is passed in.
    // After that the file is read only when its modification time has moved past the recorded one
    // and is older than the cool-down. For example, with a 30000 ms cool-down, a file modified at
    // t=100000 is first checked at any poll after t=130000.
    if (  currentVersion < 0    || (lastModified > previousModifiedTime  && lastModified < currentTime - coolDownDuration)) {
        // file has been modified earlier and is now stable, has cooled down, check if new updates have been inserted using persister
        int fileVersion = loadCurrentVersion();
        // Only a strictly higher version counts as a change; a lower or equal version in the file
        // is ignored.
        if ( currentVersion < fileVersion) {
          storeChanged = true;
          currentVersion = fileVersion;
        }
        // The modification time is recorded even when the version did not grow, so a touched file
        // with the same version is not reloaded on every poll.
        previousModifiedTime = lastModified;
    }
    return storeChanged;
  }
  
  private int loadCurrentVersion() {
      ConfigKey configKey = StoreUtil.getConfigurationKey(null,contextMap);
      OMElement config = (OMElement)fileStore.load(configKey );
      return StoreUtil.getVersion(config);
  }

  @Override
  public MapStore getStore() {
    return this.fileStore;
  }

  public String toString()  {
      return FileStoreChangeDetector.class.getName()+this.fileStore;
  }
}
