/*
 * Reloads the local configuration store when a distribution event carries a newer version.
 * receiveDistribution first checks versions without a lock, then takes the notification lock and
 * reads both versions again. If the distributed one is still newer, it asks getLatestData for the
 * current text from the distributor named in the configuration and loads that text. The map given
 * to the constructor is passed both to the lock helper and to the store factory.
 */
package oracle.security.am.admin.config.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.distributor.Distributable;
import oracle.security.am.foundation.distributor.DistributionListener;
import oracle.security.am.foundation.distributor.Distributor;

/**
 * Distribution listener for map store config cp
 */
public class DistributionListenerImpl implements DistributionListener {
    private static long serialVersionUID = 1L;
    private transient Logger logger =
        OAMLogger.getLogger(Component.FNDA);
    
    private static final String CLASS =
        DistributionListenerImpl.class.getName();
    /**
     * Read once when the class loads, and used only as the server name in the INFO log.
     */
    private final static String weblogicName =
        System.getProperty("weblogic.Name");
    private static final String RECEIVE_DISTRIBUTION =
        "receiveDistribution";


    NotificationLockHelper lockUtil;
    /**
     * Starts as an empty map. The one-argument constructor replaces it, and it is the context
     * passed to ConfigurationStoreFactory.
     */
    Map<String, String> map = new HashMap<String, String>();
    /**
     * Constructor of DistributionListenerImpl.
     */
    public DistributionListenerImpl() 
    {
        lockUtil = new NotificationLockHelper();
    }

    public DistributionListenerImpl(Map<String, String> map) 
    {
        this.map = map;
        lockUtil = new NotificationLockHelper(map);
    }
    
    /**
     * Receives a distribution and compares its version with the local
     * configuration version. If the distributed version is newer, the latest
     * data is fetched from the distributor and loaded into the store.
     *
     * @param distributable distributable object which holds the
     * data and its version.
     */
    @SuppressWarnings("unchecked")
    public void receiveDistribution(Distributable distributable) 
    {

        Object obj = distributable.getData();        
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance(map);
        // This first read is taken without the lock and only filters out older or equal versions
        // cheaply; the decision is made again below under the lock.
        int configVersion = store.getConfigurationVersion(); 
        // version of the object to be distributed
        int distVersion = distributable.getVersion();
        if (logger.isLoggable(Level.INFO)) {
            logger.log(Level.INFO, "OAMSSA-04051", new Object[] {
                       weblogicName,
                       Thread.currentThread().getName(),
                       Integer.valueOf(distVersion),
                       Integer.valueOf(configVersion)
            });
        }
        if (obj != null && distVersion > configVersion) {
            boolean haveLock = false;
            try {
                haveLock = lockUtil.lock();
                if (haveLock) {
                    try {
                        // Sync and compare version again.. with lock held
                        configVersion = store.getConfigurationVersion();
                        distVersion = distributable.getVersion();
                        
                        logger.finer("in listener: dist version:" + distVersion+
                            " config version:" + configVersion);
                        if (obj != null && distVersion > configVersion) 
                        {
                            // The data comes from the distributor, not from
                            // distributable.getData(); obj is only tested for null.
                            String distData = getLatestData();
                            InputStream is = new ByteArrayInputStream(distData.getBytes("UTF-8"));
                            store.loadConfiguration(is);
                            logger.finer("load from listener done:"+store.getConfigurationVersion());
                        } else if (distVersion < configVersion) {
                            // Should never happen
                            logger.log(Level.SEVERE, "OAMSSA-04503", new Object[] {
                                       Integer.valueOf(distVersion),
                                       Integer.valueOf(configVersion)
                            });

                        } else if (obj == null) {
                            // Should never happen
                            logger.log(Level.SEVERE, "OAMSSA-04504");
                        }
                    } catch (Exception e) {
                        // Any failure while fetching or loading is logged, and the finally block
                        // still releases the lock.
                        logger.log(Level.SEVERE, "OAMSSA-04505", e);
                    } finally {
                        lockUtil.unLock();
                    }
                } else {
                    // Without the lock the update is skipped and not retried.
                    logger.log(Level.SEVERE, "OAMSSA-04506");
                }
            } catch (Exception e) {
                logger.log(Level.SEVERE, "OAMSSA-04506", e);
            }
        }
    }

    private String getLatestData()
    {
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance(map);
        Map allSettings = store.getConfiguration("/");
        // The distributor type is read from the root map under the key Distributor, and
        // GenericFactory finds its implementation under mapPath.
        String distributorType = (String) allSettings.get(
                                                 "Distributor");
        String mapPath = "/DeployedComponent/Server/NGAMServer/Profile/DistributorImplementations";
        Distributor dist =
            GenericFactory.getInstance(distributorType, mapPath);
        // The current object is cast to String. Any other type throws ClassCastException, which
        // receiveDistribution catches and logs.
        return (String)dist.getCurrentObject();
    }
    /**
     * Override equals for fast comparisons
     *
     * @param obj
     * @return boolean
     */
    public boolean equals(Object obj) {
        // Every instance of exactly this class equals every other, whatever its map, so a
        // hash-based set of listeners keeps at most one; subclass instances never match.
        if (obj == null || !obj.getClass().equals(DistributionListenerImpl.class))
            return false;
        else
            return true;
    }

    /**
     * Override hashCode for collections and fast comparisons
     *
     * @return int
     */
    public int hashCode() {
        // Returns the same constant for every instance, which keeps hashCode consistent with
        // equals.
        return DistributionListenerImpl.class.hashCode();
    }
}
