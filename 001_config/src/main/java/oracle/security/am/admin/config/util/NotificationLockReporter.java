/*
 * Lists, as sorted sets, the lock records held in the same kind of provider map that
 * NotificationLockHelper writes to. The map is chosen from the "NotificationLockProvider" root
 * setting. The nested comparators define the available orderings. A TreeSet drops elements that
 * compare equal, so the comparator also decides which records collapse into one.
 */
package oracle.security.am.admin.config.util;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.foundation.map.SearchableMap;

public class NotificationLockReporter
{
    private static Logger logger = Logger.getLogger("oracle.oam.config",LoggingResourceBundle.class.getName());
    private static final String MAP_PATH = "/DeployedComponent/Server/NGAMServer/Profile/MapImplementations";
    private static final String CLASS = NotificationLockReporter.class.getName();
    private final SearchableMap map;
    
    public NotificationLockReporter()
    {
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance();
        Map allSettings          = store.getConfiguration("/");
        String lockProvider      = (String)allSettings.get("NotificationLockProvider");
        // Uses the two-argument GenericFactory lookup, which takes no class loader.
        this.map = GenericFactory.getInstance(lockProvider,MAP_PATH);
    }

    @SuppressWarnings("unchecked")
    public Set<LockRecord> getAllRecords()
    {
        // Natural ordering requires LockRecord to be Comparable, and records that compare equal
        // appear only once.
        return new TreeSet<LockRecord>(this.map.values());
    }
    
    @SuppressWarnings("unchecked")
    public Set<LockRecord> getAllRecords(RecordComparator c)
    {
        // The comparator also filters: with NodeComparator the set keeps only one record per node
        // id.
        TreeSet<LockRecord> s = new TreeSet<LockRecord>(c);
        s.addAll(this.map.values());
        return s;
    }
    

    /**
     * The type parameter T is not used; each implementation compares LockRecord values through raw
     * Object parameters.
     */
    public static interface RecordComparator<T> extends Comparator<LockRecord>
    {}
    
    
    public static class VersionComparator implements RecordComparator
    {
        public int compare(Object o1,Object o2)
        {
            LockRecord one = (LockRecord)o1;
            LockRecord two = (LockRecord)o2;
            
            // Orders by version first. Records with equal versions and equal references compare as
            // 0 and merge into one entry of a TreeSet.
            int value = one.getVersion().compareTo(two.getVersion());
            if(value != 0)
            {
                return value;
            }
            
            // lets break the tie by using the reference values
            return one.getReference().compareTo(two.getReference());            
        }        
    }
    
    public static class RecentLocksComparator implements RecordComparator
    {
        public RecentLocksComparator()
        {
            
        }

        public int compare(Object o1,Object o2)
        {
            LockRecord one = (LockRecord)o1;
            LockRecord two = (LockRecord)o2;
            
            // Arguments are reversed so the newest time comes first; records with the same time
            // collapse into one.
            return two.getTime().compareTo(one.getTime());
        }

    }

    public static class NodeComparator implements RecordComparator
    {
        public NodeComparator()
        {}

        public int compare(Object o1,Object o2)
        {
            LockRecord one = (LockRecord)o1;
            LockRecord two = (LockRecord)o2;
            
            // Null node ids sort before any non-null id. Two nulls compare equal, so only one
            // record without a node id survives in a TreeSet.
            if(one.getNodeid() == null && two.getNodeid() == null)
            {
                return 0;
            }
            
            if(one.getNodeid() == null)
            {
                return -1;
            }
            if(two.getNodeid() == null)
            {
                return 1;
            }

            return one.getNodeid().compareTo(two.getNodeid());
        }

    }    
    
    



}
