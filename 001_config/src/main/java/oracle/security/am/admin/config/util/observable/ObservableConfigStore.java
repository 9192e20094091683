package oracle.security.am.admin.config.util.observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.Constants;
import oracle.security.am.admin.config.util.store.StoreUtil;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;

/**
 * The class implements a poll based observance of configuration attributes and can be
 * used by clients for reconfiguration at runtime. Registered observers are informed through
 * {@link #notifyObservers(OMElement)} about configuration changes at runtime.
 * Clients have to implement the {@link ConfigStoreObserver} interface to receive the
 * notifications. (if any)
 *
 * Observers can be added {@link #addObserver(ConfigStoreObserver)} etc.
 */
public class ObservableConfigStore {
  private final Logger logger =
    Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());

  private static final String CLASS = ObservableConfigStore.class.getName();
  private static final String CONFIG_STORE_OBSERVER = "Configuration Store Observer";
  /**
   * One observable per CONFIG_TYPE, shared by all callers; access is guarded only by the
   * synchronized getObservable.
   */
  private static Map<String,ObservableConfigStore> observerMap = new HashMap<String,ObservableConfigStore>();
  private final Set<ConfigStoreObserver> observers = new CopyOnWriteArraySet<ConfigStoreObserver>();
  private long sleepTime = Constants.DEFAULT_POLLING_INTERVAL;
  private Map<String,String> contextMap;
  private List<StoreWatcher> watchers = new ArrayList<StoreWatcher>();
  /**
   * A daemon timer, so polling does not keep the JVM alive.
   */
  private Timer timer = new Timer(CONFIG_STORE_OBSERVER, true);
  private int storeVersion ;

  private ObservableConfigStore(Map<String,String> contextMap,long sleepTime) {
    this.contextMap = contextMap;
    List<MapStore> stores = StoreUtil.getStores(contextMap);
    // A negative interval keeps the 30000 ms default.
    this.sleepTime = sleepTime < 0?this.sleepTime:sleepTime;
    StoreChangeDetector detector = null;
    for( MapStore store:stores) {
      if( store instanceof Detectable) {
        Detectable d = (Detectable)store;
        detector = d.getChangeDetector(contextMap);
      } else {
        detector =
            new DefaultChangeDetector(contextMap,store);
      }
      watchers.add( new StoreWatcher( detector ));
    }
    this.scheduleWatchers();
  }

  /**
   * For each of the store (pgm config store like ID config plugin store or DB store
   * schedule a watcher to periodically determine if the underlying store has updated configuration at runtime.
   * Typically if the store is not an instance of Detectable then the {@link DefaultChangeDetector}
   * is used to search for the version in the oMElement returned for  a store, if its value changes
   * then the store can be assumed to be modified.
   */
  private void scheduleWatchers() {
      for( StoreWatcher watcher:this.watchers) {
          // Each watcher first runs immediately, then every sleepTime ms.
          this.timer.schedule( watcher, 0, sleepTime);
          if( logger.isLoggable(Level.FINE)) logger.fine("store monitoring watcher declared:"+watcher);
      }
  }

  /**
   * For a context as determined by the CONFIG_TYPE returns a Observable store
   * which can be used to register ConfigStoreObserver listeners for receiving notifications
   * at runtime.
   * 
   * @param contextMap configuration context holding the CONFIG_TYPE etc
   * @param sleepInterval interval for polling which can be set by StoreWatcher depending on changes to config
   * @return the observable store for the CONFIG_TYPE of the context
   */
  public static final synchronized ObservableConfigStore getObservable(Map<String,String> contextMap, long sleepInterval ) {
    String  type = contextMap.get("CONFIG_TYPE");
    // The sleep interval is used only when the observable is first created; later calls with a
    // different interval get the existing instance unchanged.
    ObservableConfigStore observable = observerMap.get(type );
    if( observable == null ) {
        observable = new ObservableConfigStore(contextMap,sleepInterval);
        observerMap.put(type, observable);
    }
    return observable;
  }


  /**
   * Add Observer.
   */
  public void addObserver(ConfigStoreObserver observer) {
    observers.add(observer);
  }

  /**
   * Delete the specified observer.
   */
  public void deleteObserver(ConfigStoreObserver observer) {
    observers.remove(observer);
  }

  /**
   * Delete all the observers.
   */
  public void deleteObservers() {
    observers.clear();
  }
  
  /**
   * Allow clients to set polling interval. Note this is at a store level and not individual
   * stores level.
   * @param timeInMillis
   */
  public void setPollingInterval( long timeInMillis ) {
      // Only stores the value; the running timer keeps its old period until rescheduleTimer is
      // called.
      this.sleepTime = timeInMillis;
  }

  public long getPollingInterval() {
      return this.sleepTime;
  }
  
  /**
   * notify all the observers of changes in configuration.
   * @param configElement The latest configuration retrieved from the store.
   */
  public void notifyObservers(OMElement configElement) {
    if( logger.isLoggable(Level.FINE)) logger.fine("notifying observers of config change:"+this.observers);
    // Each observer gets its own new thread per notification, so update calls may run concurrently
    // and in any order.
    for (ConfigStoreObserver observer : observers) {
      Notifier notifier = new Notifier(observer, configElement);
      // Notify the observers asynchronously.
      notifier.start();
    }
  }

  private void rescheduleTimer( int newTimeInterval) {
      this.sleepTime = newTimeInterval;
      // Cancelling the timer from inside one of its own tasks lets the current run finish, then
      // discards the other scheduled watchers.
      this.timer.cancel();
      this.timer = new Timer(CONFIG_STORE_OBSERVER, true);
      // a TimerTask cannot be scheduled twice, so wrap the detectors in fresh watchers
      List<StoreWatcher> renewedWatchers = new ArrayList<StoreWatcher>();
      for( StoreWatcher watcher:this.watchers) {
          renewedWatchers.add( new StoreWatcher( watcher.detector ));
      }
      this.watchers = renewedWatchers;
      this.scheduleWatchers();
  }

  /**
   * A {@link TimerTask} which declares a thread to be run for periodically querying the store
   * for changes to policy store, config store etc as can be implemented as necesary using the
   * {@link StoreChangeDetector#storeChanged()} method. If changes have been detected , then
   * the notifyObservers thread started which informs the registered {@link ConfigStoreObserver}s
   * asynchronously.
   */
  class StoreWatcher extends TimerTask {
    private final StoreChangeDetector detector; 
    public StoreWatcher(StoreChangeDetector detector) {
      this.detector = detector;
    }

    /**
     * The store observer. Invoke the observable notifier if there
     * has been a store change which is detected for the
     * store as determined by the store change detector.
     */
    public void run() {
      if( logger.isLoggable(Level.FINEST)) logger.finest( "Start of run before start of detection."+this.detector+ " " +new Date().getTime() );
      // A failed detection or load is logged and the next poll tries again; an exception leaving
      // run would end the timer thread and with it all polling.
      try {
        if ( detector.storeChanged() ) {
          if( logger.isLoggable(Level.FINER)) logger.finer( "Change detected:"+this.detector+ " " +new Date().getTime() );
            MapStore store = detector.getStore();
            OMElement configElement =
              (OMElement)store.load(StoreUtil.getConfigurationKey(null,contextMap));
            //Extract the version from the subelement
            int version = StoreUtil.getVersion(configElement);    
            int metaValue = StoreUtil.getMetaElementInt(configElement, "FilePollingInterval", -1);
            // FilePollingInterval from the configuration overrides the polling period; zero,
            // negative or missing (-1) leaves it unchanged.
            if( metaValue!=sleepTime && metaValue > 0) {
                rescheduleTimer(metaValue);
            }
            if( logger.isLoggable(Level.FINE)) logger.fine( "config version:"+storeVersion+ " detected version:"+version );
            // Observers are notified only when the version is above the last notified one;
            // storeVersion starts at 0, so a version of 0 or below is never announced.
            if( version > storeVersion ) {
                notifyObservers(configElement);
                storeVersion = version ;
            }
        }
      } catch(Throwable t) {
          logger.log( Level.WARNING, "OAMSSA-08035",t);
      }
    }
    
    public String toString() {
        return StoreWatcher.class.getName()+":"+this.detector;
    }
  }

  /**
   * A thread for notifying attached observers asynchronously. Starts a separate thread
   * for notifying listeners thus avoiding blocking waits.
   */
  class Notifier extends Thread {
    private ConfigStoreObserver observer;
    private OMElement configElement;

    public Notifier(ConfigStoreObserver observer,
                    OMElement configElement) {

      this.observer = observer;
      this.configElement = configElement;
    }

    public ConfigStoreObserver getObserver() {
      return this.observer;
    }

    public void run() {
      this.observer.update(configElement);
    }
  }
}
