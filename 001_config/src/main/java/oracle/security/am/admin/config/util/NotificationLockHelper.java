/*
 * Coordinates configuration changes across nodes through a SearchableMap chosen by the
 * "NotificationLockProvider" setting. lock takes a named lock on a key built from the component
 * name and the configuration's reference file. setVersion stores a LockRecord under a second key,
 * and getVersion reads that key back. The lock key is kept in an instance field, so unLock
 * releases only what the last lock call on the same instance requested. Both keys are derived
 * through Util from configContextMap, and deriving them may create or rewrite the reference file
 * next to the configuration file.
 */
package oracle.security.am.admin.config.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.BasicFileConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.foundation.map.SearchableMap;

public class NotificationLockHelper implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Names of record classes to try, searched from the last entry to the first; the first name
     * that loads becomes recordClz.
     */
    private static final String []RECORD_CLZ_ARRAY = {LockRecord.class.getName()};
    private static Logger logger = Logger.getLogger("oracle.oam.config",
                                                    LoggingResourceBundle.class.getName());
    private static final String MAP_PATH = "/DeployedComponent/Server/NGAMServer/Profile/MapImplementations";
    private static final String CLASS = NotificationLockHelper.class.getName();
    public static final String DEFAULT_COMP_NAME = "config";
    /**
     * Provider map obtained from GenericFactory with the provider name and MAP_PATH; it holds both
     * the locks and the version records.
     */
    private final SearchableMap map;
    private String componentName;
    private String lockKey;
    private Class recordClz;
    /**
     * Upper bound for the doubling wait argument that lock passes to map.lock.
     */
    private final int lockWaitPeriod;
    /**
     * Context handed to Util to locate the configuration and reference files; it stays an empty
     * map unless the Map constructor supplies one.
     */
    private Map<String,String> configContextMap = new HashMap<String,String>();      

    // default constructor
    public NotificationLockHelper()
    {
        this(NotificationLockHelper.class.getClassLoader());
    }

    
    public NotificationLockHelper(Map<String,String> map)
    {
        this(NotificationLockHelper.class.getClassLoader());
        // The delegated constructor has already read the store settings and chosen the provider
        // map; only the context is replaced here.
        this.configContextMap = map;
    }
    
    // reads wait period and lock provider from the configuration store
    public NotificationLockHelper(ClassLoader cl)
    {
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance();
        Map allSettings          = store.getConfiguration("/");
        // "NotificationLockWait" must be present as an Integer in the root settings, otherwise the
        // cast or the unboxing throws and no helper is built.
        this.lockWaitPeriod      = ((Integer)allSettings.get("NotificationLockWait")).intValue();
        String lockProvider      = (String)allSettings.get("NotificationLockProvider");
        this.map = GenericFactory.getInstance(cl,lockProvider,MAP_PATH);
        this.componentName = DEFAULT_COMP_NAME;
        initializeRecordClass(cl);
    }

    // generic constructor
    public NotificationLockHelper(ClassLoader cl,int waitPeriod, String lockProvider, String compName)
    {
        this.lockWaitPeriod      = waitPeriod;
        this.map                 = GenericFactory.getInstance(cl,lockProvider,MAP_PATH);
        this.componentName       = compName;
        initializeRecordClass(cl);
    }
    
    
    public boolean lock() throws FileNotFoundException, IOException
    {
        logger.entering(CLASS,"lock");
        boolean result = false;
        // Saved in a field for unLock. The suffix is the first line of the reference file, which
        // in an admin context is the signature line rather than the UUID that the version key
        // uses.
        lockKey = componentName + Util.getUniqueConfigFileReference(this.configContextMap);
        // Doubles the argument after each failed attempt: with lockWaitPeriod 10 the map is asked
        // with 1, 2, 4 and 8, and the loop stops at 16. A period of 1 or less makes no attempt and
        // returns false.
        for(int i = 1; (i < lockWaitPeriod && !result);i *= 2)
        {   
            logger.finest("requesting lock:" + i);
            result = map.lock(lockKey,i);
        }
        logger.exiting(CLASS,"lock",Boolean.valueOf(result));
        return result;
    }

    public boolean unLock()
    {
        logger.entering(CLASS,"unlock");
        // Releases the key from the last lock call; before any lock call the key is still null.
        boolean result = map.unlock(lockKey);
        logger.exiting(CLASS,"unlock",Boolean.valueOf(result));
        return result;
    }
    
    public void setVersion(Comparable version) throws Exception
    {
        // getReferenceForVersion skips the admin signature line, so this key ends with the UUID in
        // admin and non-admin contexts alike.
        String workKey = Util.getReferenceForVersion(this.configContextMap);
        LockRecord record = getRecordInstance(workKey, new Date(),version);
        map.put(componentName + workKey,record);
    }
    
    @SuppressWarnings("unchecked")
    public Comparable getVersion() throws FileNotFoundException, IOException
    {
        LockRecord configVerObject = (LockRecord)map.get(componentName + Util.getReferenceForVersion(this.configContextMap));
        // A missing record is reported as Integer 0 instead of null.
        Comparable ver = (configVerObject == null) ? Integer.valueOf(0) : configVerObject.getVersion();
        logger.info("LockReference:" + configVerObject + " version:" + ver);
        return ver;
    }

    
    private void initializeRecordClass(ClassLoader cl)
    {
        // A null loader falls back to the loader of this class.
        ClassLoader clzLoader  = (cl == null)  ? NotificationLockHelper.class.getClassLoader() : cl;
        for(int i = RECORD_CLZ_ARRAY.length - 1;i >= 0;i--)
        {
            try
            {
                // The first class that loads wins and ends the search. A ClassNotFoundException
                // moves on to the next name, and if no name loads, recordClz is left null.
                this.recordClz = clzLoader.loadClass(RECORD_CLZ_ARRAY[i]);
                if(logger.isLoggable(Level.FINEST))
                {
                    logger.log(Level.FINEST,"record class set to:" + this.recordClz);                
                }
                break;
            }
            catch(ClassNotFoundException cnfe)
            {
                if(logger.isLoggable(Level.FINEST))
                {
                    logger.log(Level.FINEST,"failed to get class:" + RECORD_CLZ_ARRAY[i]);
                }
            }
        }      
    }

    private LockRecord getRecordInstance(String ref,Date time, Comparable ver) throws NoSuchMethodException,
                                                                                      InstantiationException,
                                                                                      IllegalAccessException,
                                                                                      InvocationTargetException 
    {
        // The record class needs a public constructor taking one String. That constructor receives
        // the component name, and the reference is set separately.
        Constructor c = this.recordClz.getConstructor(String.class);
        LockRecord record = (LockRecord)c.newInstance(this.componentName);
        record.setReference(ref);
        record.setTime(time);
        record.setVersion(ver);
        // Tags the record with the node that wrote it, which NodeComparator later sorts on.
        record.setNodeid(BasicFileConfigurationStore.INSTANCE_IDENTIFIER);
        return record;
    }

    
}
