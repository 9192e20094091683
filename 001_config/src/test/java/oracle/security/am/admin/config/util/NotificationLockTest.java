/*
 * Tests NotificationLockHelper, whose lock is held by one thread until unLock, and
 * NotificationLockReporter, which lists the LockRecords kept in the NotificationLocks map in the
 * order a comparator gives. pointAtCopy sets OAM_CONFIG_FILE to a fresh copy before any test.
 */
package oracle.security.am.admin.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.NotificationLockReporter.NodeComparator;
import oracle.security.am.admin.config.util.NotificationLockReporter.RecentLocksComparator;
import oracle.security.am.admin.config.util.NotificationLockReporter.VersionComparator;
import oracle.security.am.foundation.map.SearchableMap;

public class NotificationLockTest {

    static final String MAP_PATH = "/DeployedComponent/Server/NGAMServer/Profile/MapImplementations";

    @BeforeClass
    public static void pointAtCopy() throws Exception {
        System.setProperty("OAM_CONFIG_FILE", StoreFixture.copy("oam-config.xml").getAbsolutePath());
    }

    /**
     * Locks from a fresh thread, so the attempt comes from an owner other than the test thread.
     */
    static boolean lockInOtherThread() throws Exception {
        return Executors.newSingleThreadExecutor().submit(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new NotificationLockHelper(null, 10, "NotificationLocks", "config").lock();
            }
        }).get();
    }

    @Test
    public void helperLocksAndKeepsTheVersion() throws Exception {
        NotificationLockHelper helper = new NotificationLockHelper();
        assertTrue(helper.lock());
        // False while the test thread holds the lock; true again once it is released.
        assertFalse(lockInOtherThread());
        assertTrue(helper.unLock());
        assertTrue(lockInOtherThread());

        helper.setVersion(7);
        assertEquals(7, helper.getVersion());
    }

    static LockRecord record(String reference, int version, long time, String node) {
        LockRecord record = new LockRecord("config");
        record.setReference(reference);
        record.setVersion(version);
        record.setTime(new Date(time));
        record.setNodeid(node);
        return record;
    }

    @Test
    public void reporterListsRecordsInEachOrder() throws Exception {
        // setVersion(3) leaves a third record at version 3, which the version order puts last,
        // after b and c.
        new NotificationLockHelper().setVersion(3);
        SearchableMap map = GenericFactory.getInstance("NotificationLocks", MAP_PATH);
        map.put("b", record("b", 1, 300, "0node"));
        map.put("c", record("c", 2, 100, null));

        NotificationLockReporter reporter = new NotificationLockReporter();
        assertEquals(3, reporter.getAllRecords().size());
        List<LockRecord> byVersion = new ArrayList<LockRecord>(reporter.getAllRecords(new VersionComparator()));
        assertEquals(1, byVersion.get(0).getVersion());
        assertEquals(3, byVersion.get(2).getVersion());
        // The recent order puts c, the oldest at time 100, last.
        List<LockRecord> recent = new ArrayList<LockRecord>(reporter.getAllRecords(new RecentLocksComparator()));
        assertEquals(100L, recent.get(2).getTime().getTime());
        List<LockRecord> byNode = new ArrayList<LockRecord>(reporter.getAllRecords(new NodeComparator()));
        // NodeComparator puts the record with a null node id before "0node".
        assertEquals(null, byNode.get(0).getNodeid());
        assertEquals("0node", byNode.get(1).getNodeid());
    }
}
