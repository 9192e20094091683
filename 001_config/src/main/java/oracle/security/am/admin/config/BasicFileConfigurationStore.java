/*
 * Keeps a tree of nested maps loaded from one XML configuration file and hands out top-level
 * copies of its subtrees, including merged per-instance component settings. Every node update
 * follows one sequence. It takes the notification lock and the class monitor, refuses if another
 * context holds the Lock entry, and splices the new subtree and its descriptor into the tree. It
 * then bumps Version, writes the file under the write lock, optionally passes the XML to a
 * distributor, rolls back on failure, and notifies listeners on separate threads. Handlers are
 * cached per CONFIG_TYPE and loaded from the file on first access. Whole documents can also be
 * loaded from a stream or from an observed element, but only when CONFIG_TYPE matches and, for the
 * observer, the version is newer.
 */
package oracle.security.am.admin.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.Constants;
import oracle.security.am.admin.config.util.GenericFactory;
import oracle.security.am.admin.config.util.MapUtil;
import oracle.security.am.admin.config.util.Util;
import oracle.security.am.admin.config.util.locks.ConfigLockManager;
import oracle.security.am.admin.config.util.observable.ConfigStoreObserver;
import oracle.security.am.admin.config.util.observable.ObservableConfigStore;
import oracle.security.am.admin.config.util.store.StoreUtil;
import oracle.security.am.foundation.distributor.Distributable;
import oracle.security.am.foundation.distributor.Distributor;
import oracle.security.am.foundation.distributor.exceptions.StaleDataException;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.xml.ConfigurationHandler;
import org.eclipse.higgins.configuration.xml.ISettingHandler;

/**
 * Acts both as the store and as an observer; as observer it receives newer documents through
 * update.
 */
public class BasicFileConfigurationStore implements ConfigurationStore,
        ConfigStoreObserver {

    private static final String CLASS = BasicFileConfigurationStore.class
            .getName();

    /**
     * Runtime name of this JVM, sent as the context of each distributed payload.
     */
    public final static String INSTANCE_IDENTIFIER = 
        ManagementFactory.getRuntimeMXBean().getName();

    /**
     * A component node must have all three of these children before getComponentConfiguration will
     * merge it.
     */
    private final static String GLOBAL_PART = "Global";
    private final static String PROFILE_PART = "Profile";
    private final static String INSTANCE_PART = "Instance";
    /**
     * Key inside an instance's map whose String value names the entry under Profile to use.
     */
    private final static String CONFIGURATION_PROFILE = "ConfigurationProfile";
    /**
     * Prefix forms checked and added by getComponentConfiguration; the leading-slash form also
     * builds the distributor implementations path.
     */
    private static final String DEPLOYED_COMPONENT = "DeployedComponent";
    private static final String SEP_DEPLOYED_COMPONENT = "/DeployedComponent";
    private static final String DEPLOYED_COMPONENT_SEP = "DeployedComponent/";
    private static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * These method names are passed only to the logger's throwing and entering calls and do not
     * affect behaviour.
     */
    private static final String GET_CONFIGURATION = "getConfiguration";
    private static final String GET_CONFIGURATION_REF = "getConfigurationRef";
    private static final String GET_COMPONENT_CONFIGURATION =
        "getComponentConfiguration";
    private static final String APPLY_UPDATES = "applyUpdates";
    private static final String GET_INSTANCE_OPTIONS = "getInstanceOptions";
    private static final String LOAD_CONFIGURATION_FILE =
        "loadConfigurationFile";
    private static final String GET_PROFILE_OPTIONS = "getProfileOptions";
    private static final String GET_GLOBAL_OPTIONS = "getGlobalOptions";
    private static final String GET_CONFIGURATION_XML = "getConfigurationXML";
    private static final String LOAD_CONFIGURATION = "loadConfiguration";
    /**
     * Top-level key whose presence marks the store as locked; its String value is the owning
     * context.
     */
    private static final String LOCK = "Lock";

    /**
     * Initial capacity of the path builders used in error messages; longer paths still grow
     * normally.
     */
    private static final int DEFAULT_PATH_LENGTH = 200;

    //Product release the stored configuration is expected to have.
    private static final String OAM_VERSION =  "11.1.2.1.0";


    private Logger logger = Logger.getLogger ("oracle.oam.config",
                                              LoggingResourceBundle.class.getName());

    /**
     * Copy-on-write, so the dispatcher thread iterates a snapshot while listeners are added or
     * removed concurrently without ConcurrentModificationException.
     */
    private List<ConfigurationChangeListener> listeners = new CopyOnWriteArrayList<ConfigurationChangeListener>();

    /**
     * One handler per CONFIG_TYPE value from contextMap, filled lazily by getConfigurationHandler
     * through loadConfiguration.
     */
    private Map<String, ConfigurationHandler> configHandlerMap = 
        new HashMap<String, ConfigurationHandler>();
    //lock to ensure reentrance
    private ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
    /**
     * The read lock is held while a handler parses a document in callConfigure and the write lock
     * while applyUpdates writes the file, so parsing and writing exclude each other across threads
     * of this instance.
     */
    private ReentrantReadWriteLock.ReadLock rl = rwl.readLock();
    private ReentrantReadWriteLock.WriteLock wl = rwl.writeLock();
    /**
     * Created on the first MapStore distribution and reused for later ones.
     */
    private Distributor dist;
    /**
     * Provides the notification lock on "/" taken around each node update; assigned only by the
     * map constructor.
     */
    private ConfigLockManager lockMgr;

    private Date creationTime;

    /**
     * Context settings such as CONFIG_TYPE; Util resolves the configuration file from this map.
     */
    private Map<String, String> contextMap = new HashMap<String, String>();

    private ObservableConfigStore observable;

    /**
     * -1 means not read yet; getLockWaitInterval fills it once from the settings and keeps it for
     * the life of the store.
     */
    private long lockWaitInterval = -1;

    /**
     * Sets only the creation time; contextMap stays empty and lockMgr and observable stay null.
     */
    public BasicFileConfigurationStore() {
        creationTime = new Date();
    }

    /**
     * Adopts the given map as context, decides whether to register with the store monitor, and
     * creates the lock manager from the same map.
     */
    public BasicFileConfigurationStore(Map<String, String> contextMap) {
        this();
        this.contextMap = contextMap;

        boolean disableMonitor = false;
        // The map value is a property name, not the flag itself.
        if (this.contextMap.containsKey("CONFIG_DISABLE_STORE_MONITOR")) {
            String propName = this.contextMap.get("CONFIG_DISABLE_STORE_MONITOR");
            // Lookup order is container property, then JVM system property, then the name itself.
            // Example: value "true" with no property of that name gives Boolean.valueOf("true"),
            // so monitoring is off; any text other than true, ignoring case, leaves it on.
            String propValue = StoreUtil.getContainerProperty(propName, null);
            if (propValue == null)
                propValue = System.getProperty(propName);
            if (propValue == null)
                propValue = propName;

            disableMonitor = Boolean.valueOf(propValue);
        }

        if (!disableMonitor) {
            // Registers this store so the shared observable calls update with documents it sees.
            observable = 
ObservableConfigStore.getObservable(this.contextMap, -1L);
            observable.addObserver(this);
        }

        // Each store gets its own lock manager built from the same context map.
        lockMgr = new ConfigLockManager(contextMap);

    }

    /**
     * Reads the whole current tree, loading the file on first use, and walks down path. A null
     * path is rejected here because the walk splits it.
     */
    public Map<String, Object> getConfiguration(String path) {
        if (null == path) {
            String msg = LoggingResourceBundle.get ("OAMSSA-08014");
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, GET_CONFIGURATION, ce);
            throw ce;
        }

        Map<String, Object> config = getConfiguration();
        return getConfiguration(path, config);
    }

    /**
     * Returns what the registered handler reports as its settings, with no copy made here.
     * Configuration errors pass through unchanged; any other failure is wrapped with the
     * configured file's absolute path.
     */
    private Map<String, Object> getConfiguration() {
        try {
            ConfigurationHandler configHandler = getConfigurationHandler();
            return configHandler.getSettings();
        } catch (ConfigurationException ce) {
            throw ce;
        } catch (Exception e) {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get ("OAMSSA-08015"),
                                     Util.getConfigurationFile(contextMap).getAbsolutePath());
            ConfigurationException ce =
                new ConfigurationException(msg, e);
            logger.throwing(CLASS, GET_CONFIGURATION, ce);
            throw ce;
        }
    }

    /**
     * Splits on "/" and skips empty segments, so "/A//B/", "A/B" and "A/B/" all reach A and then
     * B. An empty path or "/" returns forMapPar itself. Each step takes a shallow LinkedHashMap
     * copy of the child, so the returned map is a fresh object, but the values inside it are
     * shared. A missing B under A reports "/A/B"; a non-map value at B reports the same path with
     * a different message.
     */
    private Map<String, Object> getConfiguration(String path,
                                                 Map<String, Object> forMapPar) {
        Map<String, Object> forMap = forMapPar;
        StringBuilder partialPath = new StringBuilder(DEFAULT_PATH_LENGTH);
        // Example: "DeployedComponent/Server" reads root["DeployedComponent"], copies it, then
        // reads its "Server" entry and copies that.
        for (String element : path.split("/")) {
            if (!"".equals(element)) {
                partialPath.append("/" + element);
                Object tmp = forMap.get(element);
                if (null == tmp) {
                    String msg =
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08016"),
                                             new Object[] { partialPath });
                    ConfigurationException ce =
                        new ConfigurationException(msg);
                    logger.throwing(CLASS, GET_CONFIGURATION, ce);
                    throw ce;
                } else if (!(tmp instanceof Map)) {
                    String msg =
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08017"),
                                             new Object[] { partialPath });
                    ConfigurationException ce =
                        new ConfigurationException(msg);
                    logger.throwing(CLASS, GET_CONFIGURATION, ce);
                    throw ce;
                } else {
                    Map<String, Object> nested = (Map)tmp;
                    forMap = typeSafeMap(nested);
                }
            }
        }
        return forMap;

    }

    /**
     * Same walk over the descriptor tree through getSubSetting, with no copying, so the result is
     * the tree's own node and edits to it change that tree. Only missing nodes are reported, with
     * the partial path so far.
     */
    private ISettingDescriptor getDescriptorRef(String path,
                                                ISettingDescriptor forDescriptorPar) {
        ISettingDescriptor forDescriptor = forDescriptorPar;
        StringBuilder partialPath = new StringBuilder(DEFAULT_PATH_LENGTH);
        for (String element : path.split("/")) {
            if (!"".equals(element)) {
                partialPath.append("/" + element);
                forDescriptor =
                        forDescriptor.getSubSetting(element);
                if (null == forDescriptor) {
                    String msg =
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08016"),
                                             new Object[] { partialPath });
                    ConfigurationException ce =
                        new ConfigurationException(msg);
                    logger.throwing(CLASS, "getDescriptorRef", ce);
                    throw ce;
                } 
            }
        }
        return forDescriptor;

    }

    /**
     * Same walk as getConfiguration(path, map) but without copies: the result is the nested object
     * inside forMapPar, so puts into it change forMapPar's tree. An empty path returns forMapPar
     * itself.
     */
    private Map<String, Object> getConfigurationRef(String path,
                                                    Map<String, Object> forMapPar) {
        Map<String, Object> forMap = forMapPar;

        StringBuilder partialPath = new StringBuilder(DEFAULT_PATH_LENGTH);
        for (String element : path.split("/")) {
            if (!"".equals(element)) {
                partialPath.append("/" + element);
                Object tmp = forMap.get(element);
                if (null == tmp) {
                    String msg =
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08016"),
                                             new Object[] { partialPath });
                    ConfigurationException ce =
                        new ConfigurationException(msg);
                    logger.throwing(CLASS, GET_CONFIGURATION_REF, ce);
                    throw ce;
                } else if (!(tmp instanceof Map)) {
                    String msg =
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08017"),
                                             new Object[] { partialPath });
                    ConfigurationException ce =
                        new ConfigurationException(msg);
                    logger.throwing(CLASS, GET_CONFIGURATION_REF, ce);
                    throw ce;
                } else {
                    forMap = (Map)tmp;
                }
            }
        }
        return forMap;

    }

    /**
     * Builds one flat map for a component instance from three layers: Global, the profile named by
     * the instance, and the instance's own entries.
     */
    public Map<String, Object> getComponentConfiguration(String path,
                                                         String instanceid) {
        if (null == instanceid) {
            String msg = LoggingResourceBundle.get ("OAMSSA-08018");
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, GET_COMPONENT_CONFIGURATION, ce);
            throw ce;
        }
        if (null == path) {
            String msg = LoggingResourceBundle.get ("OAMSSA-08014");
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, GET_COMPONENT_CONFIGURATION, ce);
            throw ce;
        }

        // Relative paths are rooted under DeployedComponent: "Server/X" becomes
        // "DeployedComponent/Server/X", while "/DeployedComponent/Server/X" is left as is.
        if (!path.startsWith(DEPLOYED_COMPONENT) && 
            !path.startsWith(SEP_DEPLOYED_COMPONENT)) {
            path = DEPLOYED_COMPONENT_SEP + path;
        }
        Map<String, Object> pathSetting = getConfiguration(path);
        // All three layer keys must exist before any of them is read.
        if (!(pathSetting.containsKey(GLOBAL_PART) &&
              pathSetting.containsKey(PROFILE_PART) &&
              pathSetting.containsKey(INSTANCE_PART))) {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08019"),
                                     new Object[] { path });
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, GET_COMPONENT_CONFIGURATION, ce);
            throw ce;
        }

        // The instance is read first because its ConfigurationProfile entry picks the profile.
        Map<String, Object> instance =
            getInstanceOptions(path, instanceid, pathSetting);
        Map<String, Object> profile =
            getProfileOptions(path, instanceid, pathSetting, instance);
        Map<String, Object> global =
            getGlobalOptions(path, instanceid, pathSetting);
        // Later putAll calls override earlier ones, so instance beats profile and profile beats
        // global. Example: Timeout 10 in Global, 20 in the profile and 30 in the instance yields
        // 30; a key found only in Global keeps its value.
        Map<String, Object> setting = new HashMap<String, Object>();
        setting.putAll(global);
        setting.putAll(profile);
        setting.putAll(instance);

        return setting;

    }

    /**
     * Points the handler at the configured file, with the parent directory as base and the bare
     * name as file name. It is called before configure in loadConfiguration and before writing in
     * applyUpdates.
     */
    private void setFileContext(ConfigurationHandler handler) throws IOException {
        File configFile = Util.getConfigurationFile(contextMap);
            
        String fileName = configFile.getName();
        // The canonical form resolves "." and ".." parts and symbolic links in the directory path.
        String directory = configFile.getParentFile().getCanonicalPath();
        handler.setConfigurationBase(directory);
        handler.setFileName(fileName);
    }

    /**
     * Writes settings and descriptors through handler to the configured file, then copies them
     * into the registered handler so later reads see them. Version must be an Integer: a missing
     * value fails on unboxing and another type fails on the cast, both before anything is written.
     */
    private void applyUpdates(ConfigurationHandler handler, Map<String, Object> settings,
                              ISettingDescriptor descriptors) throws Exception {
            int newVersion = (Integer)settings.get("Version");
            logger.fine("new version:" + newVersion);
            setFileContext(handler);
            handler.setGlobalSettings(settings);
            handler.setGlobalSettingDescriptor(descriptors);
            handler.applyUpdates();
            // Reached only after handler.applyUpdates returned, so a failed write leaves the
            // registered handler as it was.
            setConfiguration(settings);
            setDescriptors(descriptors);
    }

    /**
     * Replaces the registered handler's descriptor tree; when handler is the registered one, the
     * same object is set again.
     */
    private void setDescriptors(ISettingDescriptor descriptors) throws Exception {
        getConfigurationHandler().setGlobalSettingDescriptor(descriptors);
    }

    /**
     * Swaps the registered handler's settings while holding the class monitor, which is reentrant
     * when the caller already holds it.
     */
    private void setConfiguration(Map<String, Object> aSetting) throws Exception {
        logger.finest("setting is changed to new value");
        synchronized (getClass()) {
            getConfigurationHandler().setGlobalSettings(aSetting);
        }

    }

    /**
     * Replaces the node at path with newSettings, or the whole tree when path is "/", then
     * persists, distributes and announces the result. lockContext is the context allowed past an
     * existing Lock; isLockEvent only chooses the event type.
     */
    private void applyUpdates(String path, Map<String, Object> newSettings, boolean updateVersion,
                              String lockContext, boolean isLockEvent) {
        if (null == path) {
            ConfigurationException ce = new ConfigurationException(LoggingResourceBundle.get("OAMSSA-08014"));
            logger.throwing(CLASS, APPLY_UPDATES, ce);
            throw ce;
        }
        ConfigurationHandler configHandler = null;
        Map originalGlobalSettings = null;
        ISettingDescriptor originalGlobalDescriptors = null;
        //descriptor of the node to be changed
        ISettingDescriptor descriptorToBeChanged = null;
        //the updated descriptor
        ISettingDescriptor updatedDescriptors = null;
        Map nodeToBeChanged = null;
        boolean needToCompensate = false;
        String nodePath = path;
        //get new name and parent path
        int parentIndex = nodePath.lastIndexOf("/");
        String name = null;
        // Splits path into the parent nodePath and the child name. Examples: "/A/B" gives "/A" and
        // "B"; "/A" gives "" and "A"; "/" gives name null and keeps "/", meaning root replacement.
        // A path with no slash leaves parentIndex at -1, so the update below is skipped with no
        // error and no event.
        if (parentIndex >= 0 && nodePath.length() > 1) {
            name = nodePath.substring(parentIndex + 1);
            nodePath = nodePath.substring(0, parentIndex);
        }
        if (parentIndex >= 0) {
            boolean haveNotificatonLock = false;
            // The thread id is passed as the owner to both lock and unlock.
            String threadid = "" + Thread.currentThread().getId();
            // The class monitor is shared by every instance of the same runtime class, so updates
            // from all such stores in this JVM run one at a time; nested public calls re-enter it.
            synchronized (getClass()) {
                try {
                    // Waits up to the configured interval for the notification lock on the root.
                    // The result is kept so that finally releases the lock only if it was
                    // obtained.
                    haveNotificatonLock = lockMgr.lock("/",threadid,getLockWaitInterval(),getLockWaitInterval());
                    
                    // Checked inside the monitor, so no other locked call here can change the Lock
                    // entry between this check and the write.
                    if (isConfigurationLocked(lockContext)) {
                        String msg =
                            MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08020"),
                                                 new Object[] { getLockContext() });
                        ConfigurationException ce = new ConfigurationException(msg);
                        logger.throwing(CLASS, APPLY_UPDATES, ce);
                        throw ce;
                    }
                    configHandler = getConfigurationHandler();
                    originalGlobalSettings = configHandler.getSettings();
                    if (logger.isLoggable(Level.INFO)) {
                        logger.log(Level.INFO, "OAMSSA-08072", 
                                   new Object[] {path, updateVersion, originalGlobalSettings.get("Version")});
                    }
                    // Shallow top-level copy: a root-level child is replaced only in the copy, but
                    // nested maps are shared, so for deeper parent paths the put below edits the
                    // live settings before the file is written.
                    Map<String, Object> newGlobalSettings = typeSafeMap(originalGlobalSettings);
                    ISettingDescriptor globalDescriptors = configHandler.getSettingDescriptor();
                    originalGlobalDescriptors = globalDescriptors;
                    // Parent map located through the copy; the shallow copy of it taken next is
                    // kept for compensate as the node's state before the change.
                    Map<String, Object> myParentSetting = getConfigurationRef(nodePath, newGlobalSettings);
                    //save original node
                    nodeToBeChanged = typeSafeMap(myParentSetting);
                    // Live parent node in the handler's descriptor tree; the remove and add below
                    // edit it in place.
                    ISettingDescriptor myParentDescriptor =
                        getDescriptorRef(nodePath, globalDescriptors);
                    Map settingHandlers =
                        configHandler.getMapSettingHandlers();
                    // Chooses the setting handler from the runtime type of newSettings and builds
                    // a fresh descriptor for it under the child name, which is null for a root
                    // replacement.
                    String type =
                        Util.getHandlerType(configHandler.getMapClassTypes(), newSettings);
                    ISettingHandler handler =
                        (ISettingHandler)settingHandlers.get(type);
                    //null out things that will stay unchanged
                    updatedDescriptors =
                            handler.getDescriptorForSetting(name, null, 
                                                            configHandler.getMapSettingHandlers(),
                                                            configHandler.getMapClassTypes(), 
                                                            null, null, null,
                                                            null,
                                                            newSettings);
                    // For a child update, the descriptor and the map entry under name in the
                    // parent are swapped. For a root update, newSettings and its descriptor become
                    // the whole tree.
                    if (name != null) {
                        //only set subsetting when its not the root
                        descriptorToBeChanged = 
                                myParentDescriptor.getSubSetting(name);
                        myParentDescriptor.removeSubSetting(descriptorToBeChanged);
                        myParentDescriptor.addSubSetting(updatedDescriptors);
                        myParentSetting.put(name, newSettings);
                    } else {
                        globalDescriptors = updatedDescriptors;
                        newGlobalSettings = newSettings;
                    }
                    // The write lock is held from here until finally, so no handler parses while
                    // the version is bumped and the file is written.
                    wl.lock();
                    if (updateVersion) {
                        // Increments Version on the tree being written, for example 41 to 42. The
                        // public updates, lockConfiguration and unlockConfiguration all pass true.
                        bumpVersion(newGlobalSettings);
                    }
                    // From here on the file or the registered handler may already hold the new
                    // state, so any failure before distribution completes triggers compensate.
                    needToCompensate = true;
                    applyUpdates(configHandler, newGlobalSettings, globalDescriptors);
                    distributeChanges();
                    needToCompensate = false;
                } catch (ConfigurationException configEx) {
                    throw configEx;
                } catch (StaleDataException e) {
                    Map settings = getConfiguration();
                    String msg = 
                        MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08012"), 
                                             new Object[] { settings.get("Version") });
                    ConfigurationException ce = 
                        new ConfigurationException(msg, e);
                    logger.throwing(CLASS, APPLY_UPDATES, ce);
                    throw ce;
                } catch (Exception ex) {
                    String msg = 
                        LoggingResourceBundle.get("OAMSSA-08013");
                    ConfigurationException ce = 
                        new ConfigurationException(msg, ex);
                    logger.throwing(CLASS, APPLY_UPDATES, ce);
                    throw ce;
                } finally {
                    // Resources are released in this order: notification lock, then rollback, then
                    // write lock. The rollback therefore writes the file while still holding the
                    // write lock.
                    if (haveNotificatonLock)
                        lockMgr.unlock("/",threadid);
                    if (needToCompensate) {
                        compensate(configHandler, originalGlobalSettings, nodePath, nodeToBeChanged,
                                   originalGlobalDescriptors, descriptorToBeChanged,
                                   updatedDescriptors);
                    }
                    // Checked because an exception thrown before wl.lock() leaves the lock unheld,
                    // and unlocking it then would throw IllegalMonitorStateException.
                    if (wl.isHeldByCurrentThread()) {
                        wl.unlock();
                    }
                }
            }
            //only send relevant part of data as new value
            Map<String, Object> map = getConfiguration(nodePath);
            // Runs after the monitor is released and re-reads the parent node, so a root update
            // sends the whole tree. Lock and unlock calls pass isLockEvent true and get
            // CONFIG_LOCK_EVENT; ordinary updates get CONFIG_CHANGED.
            ConfigurationChangeEvent.EventType type = isLockEvent ?
                    ConfigurationChangeEvent.EventType.CONFIG_LOCK_EVENT :
                    ConfigurationChangeEvent.EventType.CONFIG_CHANGED;
            // The event carries an empty first argument, the full requested path and the parent
            // subtree as data.
            ConfigurationChangeEvent evt =
                new ConfigurationChangeEvent("", path, map, type);
            logger.finest("before fire of event from apply updates:" + 
                          listeners.size());
            // Returns at once; listeners run on their own threads.
            fireConfigurationChangedEvent(evt);

        }

    }

    /**
     * Reads NotificationLockWait once and caches it. Integer and Long values are accepted;
     * anything else, or a missing key, gives the default constant. The same value is used for both
     * timing arguments of the lock call.
     */
    private long getLockWaitInterval() throws Exception {
        if (lockWaitInterval == -1) {
            Object obj = getConfigurationHandler().getSettings().get("NotificationLockWait");
            if (obj instanceof Integer)
                lockWaitInterval = ((Integer)obj).intValue();
            else if (obj instanceof Long)
                lockWaitInterval = (Long)obj;
            else
                lockWaitInterval = Constants.DEFAULT_NOTIFICATION_LOCK_WAIT_INTERVAL;
        }
        return lockWaitInterval;
        
    }

    /**
     * Restores the tree and descriptors saved before an update and writes them back through
     * applyUpdates. A failure while restoring is only logged as SEVERE, so the caller sees the
     * exception from the failed update instead.
     */
    private void compensate(ConfigurationHandler configHandler,
                            Map originalGlobalSettings, String path,
                            Map nodeToBeChanged,
                            ISettingDescriptor originalGlobalDescriptors,
                            ISettingDescriptor descriptorToBeChanged,
                            ISettingDescriptor dirtyDescriptor) {
        //restore the original settings and descriptors
        if (configHandler != null) {
            // The path is the parent of the changed node. Its saved copy goes back under its own
            // name (a top-level parent, "", was only changed in a copy), and the parent's
            // descriptor gets the old child back. With no parent (root replacement, "/") only the
            // full original tree is reapplied.
            String nodePath = path;
            //get new name and parent path
            int parentIndex = nodePath.lastIndexOf("/");
            String name = null;
            // Here path is the parent: "/A" yields name "A" under "", while "" yields an empty
            // name, so only the descriptor swap runs.
            if (!"/".equals(path)) {
                name = nodePath.substring(parentIndex + 1);
                // Math.max keeps the end index at 0 when there is no slash; for example "A" gives
                // name "A" and nodePath "".
                nodePath = nodePath.substring(0, Math.max(parentIndex, 0));
                //insert old value of the my node in the original tree
                if (name.length() > 0) {
                    Map<String, Object> parentOfDirtyNode =
                        getConfigurationRef(nodePath, originalGlobalSettings);
                    parentOfDirtyNode.put(name, nodeToBeChanged);
                }
                // The parent's descriptor is found in the saved original tree, and the freshly
                // built child is swapped back for the saved one.
                ISettingDescriptor myParentDescriptor =
                    getDescriptorRef(path, originalGlobalDescriptors);
                myParentDescriptor.removeSubSetting(dirtyDescriptor);
                myParentDescriptor.addSubSetting(descriptorToBeChanged);
            }

            try {
                // Writes the restored tree to the file and pushes it into the registered handler.
                applyUpdates(configHandler, originalGlobalSettings, originalGlobalDescriptors);
            } catch (Exception e) {
                Map settings = getConfiguration();
                String msg = 
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08022"),
                                         new Object[] { settings.get("Version") });
                logger.log(Level.SEVERE, msg, e);
            }
        }
        
    }

    /**
     * Sends the current configuration XML to a distributor only when DistributorMode is
     * "MapStore"; in any other mode it does nothing. It is called after the file write, so the XML
     * already carries the bumped version.
     */
    private void distributeChanges() throws StaleDataException {
        Map settings = getConfiguration();
        MapUtil mapUtil = new MapUtil(settings);
        String distMode =
            mapUtil.getStringValue("DistributorMode");
        // The constant is on the left, so a null mode is simply not equal.
        if ("MapStore".equals(distMode)) {
            // Serialized once up front; getData returns this same string on every call.
            final String data = getConfigurationXML();
            // The distributor class name and its implementation map come from the configuration
            // itself, under the server profile's DistributorImplementations node.
            if (dist == null) {
                String distributorType =
                    mapUtil.getStringValue("Distributor");
                Map implementationMap =
                    getConfiguration(SEP_DEPLOYED_COMPONENT + 
                                     "/Server/NGAMServer/Profile/DistributorImplementations");
                dist =
                        (Distributor)GenericFactory.getInstance(distributorType,
                                                                implementationMap);
            }
            dist.distribute(new Distributable() {
                // Identifies this JVM as the source.
                public String getContext() {
                    return INSTANCE_IDENTIFIER;
                }
                public int getVersion() {
                     // Read at call time, so it reports the store's Version when the distributor
                     // asks, not when the XML was captured.
                     Map settings = BasicFileConfigurationStore.this.getConfiguration();
                     return (Integer)settings.get("Version");
                }
                public Serializable getData() {
                    return data;
                }
            });

        }
    }

    /**
     * Version must be present as an Integer; a missing value fails on unboxing and another type
     * fails on the cast.
     */
    private void bumpVersion(Map<String, Object> globalSetting) {
        int i = (Integer)globalSetting.get("Version");
        i++;
        globalSetting.put("Version", i);
    }

    /**
     * Locked means a Lock entry exists and its value differs from context. With no Lock the result
     * is false. With Lock "ctxA", context "ctxA" gives false, while "ctxB" or null gives true. The
     * stored value must be a String.
     */
    private boolean isConfigurationLocked(String context) {
        Map<String, Object> config = getConfiguration();
        boolean isLocked = config.containsKey(LOCK);
        if (isLocked) {
            String lockContext = (String)config.get(LOCK);
            //if the lockcontext does not match the context, its lock is still on.
            //set locked status to true
            isLocked = !lockContext.equals(context);
        }
        return isLocked;
    }


    /**
     * Because null never matches a stored context, this rejects any update while a Lock exists. On
     * a write-protected clone data center the call is skipped without error; otherwise the update
     * runs with a version bump and a CONFIG_CHANGED event.
     */
    public void applyUpdates(String path, Map<String, Object> newSettings) {
        if (logger.isLoggable(Level.FINER)) {
            Object[] pars = new Object[] { path, newSettings };
            logger.entering(CLASS, APPLY_UPDATES, pars); 
        }

        
        // Checked before write protection, so a locked store reports the lock even on a
        // write-protected clone.
        if (isConfigurationLocked(null)) {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08020"),
                                     new Object[] { getLockContext() });
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, APPLY_UPDATES, ce);
            throw ce;
        }

        if (isWriteProtected()) {
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.INFO, "Configuration is write protected.");
            }
        } 
        else {
            applyUpdates(path, newSettings, true,
                         null, false);
        }
        logger.exiting(CLASS, APPLY_UPDATES);
    }

    /**
     * Looks up instanceid in the Instance map and returns a top-level copy of its entry. A missing
     * id and a non-map value each raise an error naming path/Instance/id, for example
     * "DeployedComponent/Server/Instance/node1".
     */
    Map<String, Object> getInstanceOptions(String path, String instanceid,
                                   Map<String, Object> setting) {
            Object tmp = ((Map)setting.get(INSTANCE_PART)).get(instanceid);
            if (null == tmp) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08016"),
                                         new Object[] { combinePathAndInstance(path,
                                                                               instanceid) });
                ConfigurationException ce =
                    new ConfigurationException(msg);
                logger.throwing(CLASS, GET_INSTANCE_OPTIONS, ce);
                throw ce;
            } else if (!(tmp instanceof Map)) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08017"),
                                         new Object[] { combinePathAndInstance(path,
                                                                               instanceid) });
                ConfigurationException ce =
                        new ConfigurationException(msg);
                logger.throwing(CLASS, GET_INSTANCE_OPTIONS, ce);
                throw ce;
            } else {
                return typeSafeMap((Map<String, Object>)tmp);
            }

        }

    /**
     * Resolves the profile named by the instance's ConfigurationProfile entry. Example:
     * ConfigurationProfile "default" returns a copy of Profile/default. Four cases each raise
     * their own error: the entry is missing, is not a String, names an absent profile, or names a
     * non-map value.
     */
    Map<String, Object> getProfileOptions(String path, String instanceid,
                                  Map<String, Object> setting,
                                  Map<String, Object> instance) {
            Map<String, Object> profiles =
                typeSafeMap((Map<String, Object>)setting.get(PROFILE_PART));
            Object key = instance.get(CONFIGURATION_PROFILE);
            if (null == key) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08023"),
                                         new Object[] { combinePathAndInstance(path,
                                                                               instanceid),
                                                        CONFIGURATION_PROFILE });
                ConfigurationException ce =
                    new ConfigurationException(msg);
                logger.throwing(CLASS, GET_PROFILE_OPTIONS, ce);
                throw ce;
            } else if (!(key instanceof String)) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08024"),
                                         new Object[] { combinePathAndInstance(path,
                                                                               instanceid),
                                                        "/", CONFIGURATION_PROFILE });
                ConfigurationException ce =
                        new ConfigurationException(msg);
                logger.throwing(CLASS, GET_PROFILE_OPTIONS, ce);
                throw ce;
            }
            Object value = profiles.get(key);
            if (null == value) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08025"),
                                         new Object[] { key,
                                                        combinePathAndInstance(path,
                                                                               instanceid) });
                ConfigurationException ce =
                    new ConfigurationException(msg);
                logger.throwing(CLASS, GET_PROFILE_OPTIONS, ce);
                throw ce;
            } else if (!(value instanceof Map)) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08026"),
                                         new Object[] { key,
                                                        combinePathAndInstance(path,
                                                                               instanceid) });
                ConfigurationException ce =
                    new ConfigurationException(msg);
                logger.throwing(CLASS, GET_PROFILE_OPTIONS, ce);
                throw ce;
            } else {
                return typeSafeMap((Map<String, Object>)value);
            }

        }

    /**
     * Global must be a map; a missing Global also fails here because null is not an instance of
     * Map.
     */
    Map<String, Object> getGlobalOptions(String path, String instanceid,
                                 Map<String, Object> setting) {
            Object global = setting.get(GLOBAL_PART);
            if (!(global instanceof Map)) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08027"),
                                         new Object[] { path });
                ConfigurationException ce =
                        new ConfigurationException(msg);
                logger.throwing(CLASS, GET_GLOBAL_OPTIONS, ce);
                throw ce;
            }
            return typeSafeMap((Map<String, Object>)setting.get(GLOBAL_PART));

        }

    /**
     * Builds "path/Instance/id" for error messages.
     */
    String combinePathAndInstance(String path, String instanceid) {
        return path + "/" + INSTANCE_PART + "/" + instanceid;
    }

    /**
     * Shallow copy into a LinkedHashMap that keeps the source's iteration order. Every key must be
     * a String or the cast throws ClassCastException; values, including nested maps, are shared
     * with the source.
     */
    Map<String, Object> typeSafeMap(final Map map) {
        Map<String, Object> typedMap = new LinkedHashMap<String, Object>();
        for (Iterator i = map.keySet().iterator(); i.hasNext(); ) {
            String key = (String)i.next();
            typedMap.put(key, map.get(key));
        }
        return typedMap;
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice; remove drops only the
     * first occurrence.
     */
    public void addConfigurationChangeListener(ConfigurationChangeListener listener) {
        listeners.add(listener);
    }

    public void removeConfigurationChangeListener(ConfigurationChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs on its own thread and starts one ListenerDispatcher per listener in the list's
     * snapshot, so no listener waits for another and the order in which they finish is not fixed.
     * A failure while starting threads is logged without the exception.
     */
    public class EventDispatcher extends Thread {
        ConfigurationChangeEvent evt_;
        public EventDispatcher(ConfigurationChangeEvent evt) {
            evt_ = evt;
        }
        public void run() {
            try {

                for (ConfigurationChangeListener listener: listeners) {
                    ListenerDispatcher dispatcher =
                        new ListenerDispatcher(evt_, listener);
                    dispatcher.start();
                }
            } catch (Exception e) {
                logger.log(Level.SEVERE, "OAMSSA-08032");
            }
        }
    }

    /**
     * Calls one listener. Any Exception it throws is logged with the stack trace and does not
     * reach other listeners.
     */
    public class ListenerDispatcher extends Thread {
        ConfigurationChangeEvent evt_;
        ConfigurationChangeListener listener;
        public ListenerDispatcher(ConfigurationChangeEvent evt,
                                  ConfigurationChangeListener listener) {
            evt_ = evt;
            this.listener = listener;
        }
        public void run() {
            try {
                logger.finest("firing" + listener.toString());
                listener.configurationChanged(evt_);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "OAMSSA-08032", e);
            }
        }
    }

    /**
     * Returns as soon as the dispatcher thread has started, so the caller does not wait for
     * listeners.
     */
    private void fireConfigurationChangedEvent(ConfigurationChangeEvent evt) {
        EventDispatcher listenerThread =
            new EventDispatcher(evt); //this call should be concurrrent
        listenerThread.start();

    }

    /**
     * Creation date, then its epoch milliseconds, then CONFIG_TYPE appended with no separator.
     */
    public String toString() {
        return getClass().getName() + " Instance. Creation time:" + creationTime + ":" + creationTime.getTime() +
        contextMap.get("CONFIG_TYPE");
    }

    /**
     * CONFIG_TYPE from the context map selects which cached handler this store uses; a null value
     * is a valid HashMap key.
     */
    protected String getContextKey() {
        return contextMap.get("CONFIG_TYPE");
    }

    /**
     * Returns the cached handler for this store's key and loads the file the first time. This
     * class's loadConfiguration either registers a handler under the same key or throws, so the
     * second lookup finds it.
     */
    public ConfigurationHandler getConfigurationHandler() throws Exception {
        String key = getContextKey();
        ConfigurationHandler configHandler = configHandlerMap.get(key);
        if (configHandler == null) {
            loadConfiguration();
            configHandler = configHandlerMap.get(key);
        }
        return configHandler;
    }

    /**
     * Registers under this store's CONFIG_TYPE and replaces any existing handler for that key.
     */
    protected void putConfigurationHandler (ConfigurationHandler ch) {
        putConfigurationHandler(ch, getContextKey());
    }

    protected void putConfigurationHandler (ConfigurationHandler ch,
                                            String handlerReference) {
        configHandlerMap.put(handlerReference, ch);
    }

    /**
     * Creates a handler, binds it to the context and the file, parses the file and registers the
     * handler. CONFIG_TYPE is copied into the settings so that later stream loads can compare
     * types. Returns a top-level copy of the loaded settings.
     */
    protected Map<String, Object> loadConfiguration() {
        ConfigurationHandler configHandler = new ConfigurationHandler();
        try {
            configHandler.setContextMap(contextMap);
            setFileContext(configHandler);
            // A false result from configure and any exception are both reported with the
            // configured file path.
            if (!callConfigure(configHandler, contextMap)) {
                String msg =
                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
                                         new Object[] { Util.getConfigurationFile(contextMap).getAbsolutePath() });
                ConfigurationException ce =
                    new ConfigurationException(msg);
                logger.throwing(CLASS, LOAD_CONFIGURATION_FILE, ce);
                throw ce;
            }
            // The handler is registered in both branches, so a release mismatch is only logged as
            // a warning and never stops the load.
            try {
                checkStoreVersion(configHandler.getSettings());
                configHandler.getSettings().put("CONFIG_TYPE", contextMap.get("CONFIG_TYPE"));
                putConfigurationHandler(configHandler);
            } catch (ConfigurationException ce) {
                logger.log(Level.WARNING, ce.getMessage());
                configHandler.getSettings().put("CONFIG_TYPE", contextMap.get("CONFIG_TYPE"));
                putConfigurationHandler(configHandler);
            }
        } catch (Exception ex) {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
                                     new Object[] { Util.getConfigurationFile(contextMap).getAbsolutePath() });
            ConfigurationException ce =
                new ConfigurationException(msg, ex);
            logger.throwing(CLASS, LOAD_CONFIGURATION_FILE, ce);
            throw ce;
        }
        logger.log(Level.CONFIG, "Loaded configuration.");
        return typeSafeMap(getConfiguration());
    }

    /**
     * ProductRelease must equal OAM_VERSION exactly, and a missing value fails the same way. Its
     * one caller turns the failure into a warning.
     */
    private void checkStoreVersion(Map<String, Object> configMap) throws ConfigurationException  {
        String configVersion = (String) configMap.get("ProductRelease");
        if (configVersion == null || !configVersion.equals(OAM_VERSION)) {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08071"),
                                     new Object[] {OAM_VERSION, configVersion});
            ConfigurationException ce =
                new ConfigurationException(msg);
            logger.throwing(CLASS, "checkStoreVersion", ce);
            throw ce;
        }
    }

    /**
     * Parses under the read lock, which waits while another thread holds the write lock. Every
     * Throwable, Errors included, is wrapped in a ConfigurationException carrying the original
     * message.
     */
    protected boolean callConfigure(ConfigurationHandler handler, Map contextMap) throws Exception {
        rl.lock();
        try {
            return handler.configure(contextMap);
        } catch (Throwable t) {
            throw new ConfigurationException(t.getMessage(), t);
        } finally {
            rl.unlock();
        }
    }

    /**
     * Same as the previous method, but parses an OM element built from the stream and passes null
     * as the second configure argument.
     */
    protected boolean callConfigure(ConfigurationHandler handler, InputStream is) throws Exception {
        rl.lock();
        try {
            return handler.configure(StoreUtil.omFromStream(is), null) ;
        } catch (Throwable t) {
            throw new ConfigurationException(t.getMessage(), t);
        } finally {
            rl.unlock();
        }
    }


    /**
     * Returns Version when it is an Integer, and 0 when it is missing or of another type.
     */
    public int getConfigurationVersion() {
        logger.entering(CLASS, "getConfigurationVersion");
        int intVersion = 0;
        Map<String, Object> settings = getConfiguration();
        Object version = settings.get("Version");
        if (version !=null && ((version instanceof Integer)))  {
            intVersion = ((Integer)version).intValue();
        }
        logger.exiting(CLASS, "getConfigurationVersion", intVersion);
        return intVersion;
    }

    /**
     * Parses a stream into a new handler that is not registered; the caller decides whether to
     * apply it. Failure messages cite the configured file path, not the stream.
     */
    private ConfigurationHandler loadConfigurationFromStream(InputStream is) throws Exception {
        ConfigurationHandler handler = new ConfigurationHandler();
        if (!callConfigure(handler, is)) {
            String msg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08028"),
                                              new Object[] {
                                                  Util.getConfigurationFile(contextMap).getAbsolutePath() });
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS, "loadConfigurationFromStream", ce);
            throw ce;
        }
        return handler;
    }


    /**
     * Serializes the registered handler's OM element as UTF-8 text; distribution uses this text as
     * its payload.
     */
    public String getConfigurationXML() {
        logger.entering(CLASS, GET_CONFIGURATION_XML);
            String retValue = null;
            try {
                ConfigurationHandler handler = getConfigurationHandler();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                StoreUtil.omToStream(bos, handler.getOMElement());
                retValue = bos.toString(DEFAULT_ENCODING);
            } catch (ConfigurationException e) {
                throw e;
            } catch (Exception e) {
                String msg =
                    LoggingResourceBundle.get("OAMSSA-08030");
                ConfigurationException ce =
                    new ConfigurationException(msg, e);
                logger.throwing(CLASS, GET_CONFIGURATION_XML, ce);
                throw ce;
            }
            logger.exiting(CLASS, GET_CONFIGURATION_XML, retValue);
            return retValue;
        }

    /**
     * Loads with no lock context, so any existing Lock blocks a document whose Version is not
     * newer.
     */
    public void loadConfiguration(InputStream is) {
        loadConfiguration(is, null);
    }

    /**
     * Takes the lock only when no Lock entry exists; a second call, even with the same context,
     * returns false. The lock is stored as an ordinary setting, written to the file with a version
     * bump, and announced as CONFIG_LOCK_EVENT.
     */
    public boolean lockConfiguration(String context) {
        String method = "lockConfiguration";
        logger.entering(CLASS, method, context);
        boolean result = false;
        synchronized (getClass()) {
            // Top-level copy, so adding Lock leaves the stored map unchanged until the update
            // runs.
            Map<String, Object> config = typeSafeMap(getConfiguration());
            if (!config.containsKey(LOCK)) {
                logger.finest("applying lock for " + context);
                config.put(LOCK, context);
                // The path "/" replaces the whole tree with this copy.
                applyUpdates("/", config, true, context, true);
                result = true;
            }
        }
        logger.exiting(CLASS, method, result);
        return result;
    }

    /**
     * Removes the lock only when the stored value equals context; otherwise it returns false and
     * changes nothing. Passing context lets the internal lock check accept the update, because the
     * stored Lock still matches it.
     */
    public boolean unlockConfiguration(String context) {
        String method = "unlockConfiguration";
        logger.entering(CLASS, method, context);
        boolean result = false;
        synchronized (getClass()) {
            Map<String, Object> config = typeSafeMap(getConfiguration());
            Object value = config.get(LOCK);
            if ((value != null) && value.equals(context)) {
                logger.finest("doing unlock for " + context);
                config.remove(LOCK);
                applyUpdates("/", config, true, context, true);
                result = true;
            }
        }
        logger.exiting(CLASS, method, result);
        return result;
    }

    /**
     * Same as the two-argument form, but the holder of lockContext may update while the store is
     * locked. The lock check happens inside the private update, not here.
     */
    public void applyUpdates(String path, Map<String, Object> newSettings,
                             String lockContext) {
        if (logger.isLoggable(Level.FINER)) {
            Object[] pars = new Object[] { path, newSettings, lockContext };
            logger.entering(CLASS, APPLY_UPDATES, pars); 
        }
        if (isWriteProtected()) {
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.INFO, "Configuration is write protected.");
            }
        } 
        else {
            applyUpdates(path, newSettings, true,
                                     lockContext, false);
        }
        logger.exiting(CLASS, APPLY_UPDATES);
    }

    /**
     * Returns the owning context, or null when the store is unlocked.
     */
    public String getLockContext() {
        logger.entering(CLASS, "getLockContext");
        Map configMap = getConfiguration();
        String context = (String)configMap.get(LOCK);
        logger.exiting(CLASS, "getLockContext", context);
        return context;
    }

    /**
     * A missing CONFIG_TYPE counts as "CONFIG", so two documents without it compare equal.
     */
    private String getConfigTypeFromSetting (Map<String, Object> settings) {
        String type = (String) settings.get("CONFIG_TYPE");
        type = type == null ? "CONFIG": type;
        return type; 
        
    }

    /**
     * Replaces the whole configuration with a parsed document, writes it to the file and fires
     * CONFIG_LOADED with the full tree. Unlike applyUpdates, it does not bump Version, check write
     * protection or distribute.
     */
    public void loadConfiguration(InputStream is, final String lockContext) {
        if (logger.isLoggable(Level.FINER)) {
            Object[] pars = new Object[] { is, lockContext };
            logger.entering(CLASS, LOAD_CONFIGURATION, pars); 
        }
        ConfigurationChangeEvent evt = null;
        try {
            synchronized (getClass()) {
                ConfigurationHandler handler = 
                    loadConfigurationFromStream(is);
                 Map<String, Object> incomingSettings = handler.getSettings();
                 //get references and compare
                 String incomingType = getConfigTypeFromSetting(incomingSettings);
                 String currentReference = getConfigTypeFromSetting(getConfigurationHandler().getSettings());
                 // A document for a different CONFIG_TYPE is ignored with a warning; the method
                 // returns normally and no event is fired.
                 if (!currentReference.equals(incomingType)) {
                     logger.log(Level.WARNING, "OAMSSA-08036", new Object[] {currentReference, incomingType});
                     return;
                 }
                //compare the version of the two docs. 
                                int incomingVersion =
                                        ((Integer)incomingSettings.get("Version")).intValue();
                                int currentVersion = 
                                        ((Integer)getConfiguration().get("Version")).intValue();
                                // A lock held by another context blocks only documents that are
                                // not newer. Example: stored Version 7 is locked by ctxA and the
                                // caller is ctxB; an incoming 7 is rejected, while an incoming 8
                                // is applied. Both Version values must be Integers.
                                if (isConfigurationLocked(lockContext) && (incomingVersion <= currentVersion)) {
                                    String msg = 
                                    MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08020"), 
                                                         new Object[]{getLockContext()});
                        ConfigurationException ce = new ConfigurationException(msg);
                        logger.throwing(CLASS, LOAD_CONFIGURATION, ce);
                        throw ce;
                }
                                // Binds the new handler to this store's context before its
                                // settings are written and copied into the registered handler.
                                handler.setContextMap(contextMap);
                                applyUpdates(handler, handler.getSettings(), handler.getSettingDescriptor());
                                // Built inside the monitor, so it carries the tree just applied;
                                // it is fired after the monitor is released.
                                evt = new ConfigurationChangeEvent("", "/", getConfiguration(),
                                                              ConfigurationChangeEvent.EventType.CONFIG_LOADED);                      

            }
            fireConfigurationChangedEvent(evt);
        } catch (ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            String msg = 
                LoggingResourceBundle.get("OAMSSA-08031");
            ConfigurationException ce = new ConfigurationException(msg, e);
            logger.throwing(CLASS, LOAD_CONFIGURATION, ce);
            throw ce;
        }
        logger.exiting(CLASS, LOAD_CONFIGURATION);
    }

    /**
     * Observer callback that reloads from the element only when its version is strictly greater
     * than the store's. Example: with the store at 5, an element at 6 reloads, while 5 or 4 is
     * ignored. Failures are logged and not thrown back to the observable.
     */
    public void update(OMElement configElement) {
        int version = StoreUtil.getVersion(configElement);
        // The store's Version must be an Integer; the element's version comes from StoreUtil.
        int storeVersion = ((Integer)getConfiguration().get("Version")).intValue();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Current version:" + storeVersion + " new Version:" + version);
        }
        if (storeVersion < version) {
            try {
                // The element is turned into bytes so that the ordinary stream load applies, with
                // its type and lock checks.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                StoreUtil.omToStream(bos, configElement);
                InputStream is =
                        new ByteArrayInputStream(bos.toByteArray());
                loadConfiguration(is, null);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Failed to upload configuration change", e);
            }
        }
    }

    /**
     * Write protection applies only in a multi data center setup where this cluster is a clone
     * with writes turned off. Any failure reading DataCenterConfiguration, including its absence,
     * is treated as standalone and returns false.
     */
    public boolean isWriteProtected() {

        logger.entering (CLASS, "isWriteProtected");

        final String MDC_X_PATH="DataCenterConfiguration/";
        final String MDCENABLED="MultiDataCenterEnabled";
        final String CLUSTER="Cluster";
        final String MDCTYPE="DataCenterType";
        final String CLONE="Clone";
        final String WRITEENABLEFLAG="WriteEnabledFlag";

        Map<String, Object> dataCenterConfig;

        boolean writeLock = false;

        try {
            // The trailing slash is ignored by the path walk, so this reads the
            // DataCenterConfiguration child of the root.
            dataCenterConfig = getConfiguration(MDC_X_PATH);
        } catch (Exception e) {
            logger.log (Level.FINER, "MDC not configured. Standalone configuration assumed.", e);
            return false;
        }

        // check that MDC is enabled
        Boolean mdcEnabled     = null;
        Map<String, Object> clusterInfo  = null;
        String mdcType         = null;
        Boolean mdcWrite       = null;

        if (dataCenterConfig != null) {
            mdcEnabled    = (Boolean)dataCenterConfig.get (MDCENABLED);

            clusterInfo   = (Map)dataCenterConfig.get (CLUSTER);
            // A missing or false MultiDataCenterEnabled, or a missing Cluster map, leaves
            // writeLock false.
            if (mdcEnabled != null && mdcEnabled && clusterInfo != null) {
                mdcType   = (String)clusterInfo.get(MDCTYPE);
                // A missing WriteEnabledFlag counts as not protected; only an explicit false on a
                // Clone blocks writes.
                mdcWrite  = (Boolean)clusterInfo.get(WRITEENABLEFLAG);

                // a clone data center with writes disabled is write protected
                writeLock = (mdcType != null &&
                             mdcType.equals (CLONE) &&
                             mdcWrite != null && !mdcWrite );
            }
        }

        logger.exiting (CLASS, "isWriteProtected", writeLock);

        return writeLock;
    }


}
