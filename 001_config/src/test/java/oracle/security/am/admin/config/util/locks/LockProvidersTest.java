/*
 * Tests the configuration locks against a copied oam-config.xml that OAM_CONFIG_FILE names for the
 * whole class. They cover an update of the default store, the owner and expiry rules of the cache
 * lock provider, and ConfigLockManager taking every provider or none. CohLockProvider instances
 * built with the same two arguments see each other's locks, so a fresh instance can observe what
 * the store or a manager holds.
 */
package oracle.security.am.admin.config.util.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.Util;

public class LockProvidersTest {

    static final String LISTENERS = "oracle.security.am.config.listeners";
    private static File file;

    @BeforeClass
    public static void pointAtCopy() throws Exception {
        file = StoreFixture.copy("oam-config.xml");
        System.setProperty("OAM_CONFIG_FILE", file.getAbsolutePath());
    }

    @Test
    public void defaultStoreUpdatesUnderCacheAndFileLocks() {
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance();
        int version = store.getConfigurationVersion();
        StoreFixture.updateBanner(store, "default");
        // One update raises the configuration version by exactly one.
        assertEquals(version + 1, store.getConfigurationVersion());
        // the update gave back the cache lock on the whole configuration
        CohLockProvider other = new CohLockProvider(LISTENERS, "CONFIG");
        // Lock keys have the form CONFIG/<path>. CONFIG/ covers the whole configuration, just as
        // the manager's /none appears below as CONFIG/none.
        assertTrue(other.lock("CONFIG/", "other", 0, 0));
        assertTrue(other.unlock("CONFIG/", "other"));
    }

    @Test
    public void cacheLockRefusesOtherOwnersUntilUnlockOrExpiry() throws Exception {
        CohLockProvider locks = new CohLockProvider(LISTENERS, "CONFIG");
        // The same owner may lock again. Another owner is refused even with a third argument of
        // 20, and it cannot unlock a lock it does not hold.
        assertTrue(locks.lock("key", "A", 0, 0));
        assertTrue(locks.lock("key", "A", 0, 0));
        assertFalse(locks.lock("key", "B", 20, 0));
        assertFalse(locks.unlock("key", "B"));
        assertTrue(locks.unlock("key", "A"));
        assertTrue(locks.lock("key", "B", 0, 0));

        // With a fourth argument of 300, A's lock lapses before the 400 sleep ends, so B can then
        // take it.
        assertTrue(locks.lock("brief", "A", 0, 300));
        assertFalse(locks.lock("brief", "B", 0, 0));
        Thread.sleep(400);
        assertTrue(locks.lock("brief", "B", 0, 0));
        // the expired lock is B's now
        assertFalse(locks.unlock("brief", "A"));
        assertTrue(locks.unlock("brief", "B"));
    }

    @Test
    public void managerTakesAllProvidersOrNone() {
        Map<String, String> context = Util.getDefaultConfigContext();
        ConfigLockManager first = new ConfigLockManager(context);
        ConfigLockManager second = new ConfigLockManager(context);
        // Two managers over the same context contend for the same path, and the loser cannot
        // unlock the winner's lock.
        assertTrue(first.lock("/all", "A"));
        assertFalse(second.lock("/all", "B"));
        assertFalse(second.unlock("/all", "B"));
        assertTrue(first.unlock("/all", "A"));

        // the cache refuses B after the file lock was granted: the file lock is given back
        CohLockProvider cache = new CohLockProvider(LISTENERS, "CONFIG");
        assertTrue(cache.lock("CONFIG/none", "C", 0, 0));
        assertFalse(second.lock("/none", "B"));
        FsLockProvider fileLocks = new FsLockProvider(file);
        // D can take the file lock on CONFIG/none only because B's earlier file lock on it is no
        // longer held.
        assertTrue(fileLocks.lock("CONFIG/none", "D", 0, 0));
        assertTrue(fileLocks.unlock("CONFIG/none", "D"));

        // The comparator orders the providers file first, then database, then cache.
        ConfigLockManager.LockComparator<Lock> order = new ConfigLockManager.LockComparator<Lock>();
        DbLockProvider database = new DbLockProvider(new DataConnectionUtility("jdbc:h2:mem:order", "sa", new char[0]));
        assertTrue(order.compare(fileLocks, database) < 0);
        assertTrue(order.compare(database, cache) < 0);
        assertTrue(order.compare(cache, fileLocks) > 0);
    }
}
