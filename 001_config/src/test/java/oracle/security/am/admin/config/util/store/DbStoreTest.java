/*
 * Tests DbStore and BasicFileConfigurationStore with the file and database stores together, or
 * with the database alone, against the database that StoreFixture.dbUrl ties to each copied file.
 * Versions are read back with StoreUtil.getVersion. The tests check that both stores agree after
 * an update, and that history keeps older versions unless it is switched off. They also check that
 * a store opened later follows the newer copy, and that the database can hold the locks.
 */
package oracle.security.am.admin.config.util.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.axiom.om.OMElement;
import org.junit.Test;

import oracle.security.am.admin.config.BasicFileConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.locks.ConfigLockManager;

public class DbStoreTest {

    /**
     * Store-provider value that enables both the file store and the database store.
     */
    static final String BOTH = "CONFIG_STORE_PROVIDER_FILE,CONFIG_STORE_PROVIDER_DB";

    /**
     * Connects to the database tied to this copy, as user sa with an empty password.
     */
    static DataConnectionUtility database(File config) {
        return new DataConnectionUtility(StoreFixture.dbUrl(config), "sa", new char[0]);
    }

    static int version(Object om) {
        return StoreUtil.getVersion((OMElement)om);
    }

    /**
     * Reads the file back through FileStore so its version can be compared with the database's.
     */
    static OMElement parse(File file) {
        return (OMElement)new FileStore(file).load(null);
    }

    @Test
    public void reconcilesAndWritesEveryStoreWithHistory() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        // The last argument names the system property that switches history;
        // withoutHistoryOneRowIsUpdated sets its own property to false.
        ConfigurationStore store = new BasicFileConfigurationStore(StoreFixture.dbContext("HIST", file, BOTH, "history.on"));
        DbStore db = new DbStore(database(file));
        assertEquals(1, store.getConfigurationVersion());
        // ConfigKey version -1 loads the newest row, which right after the store opens is version
        // 1.
        assertEquals(1, version(db.load(new ConfigKey("CONFIG", -1))));

        // One update writes version 2 to both the file and the database, and with history on,
        // version 1 can still be loaded by its number.
        StoreFixture.updateBanner(store, "two");
        assertEquals(2, version(parse(file)));
        assertEquals(2, version(db.load(new ConfigKey("CONFIG", -1))));
        assertEquals(1, version(db.load(new ConfigKey("CONFIG", 1))));

        // the database is ahead: a new store brings the file up to it
        OMElement ahead = StoreUtil.omFromStream(new java.io.ByteArrayInputStream(
            store.getConfigurationXML().replace(">2</Setting>", ">5</Setting>").getBytes("UTF-8")));
        // The replace turns the Setting value 2 into 5, so both the XML and its key say version 5.
        db.store(new ConfigKey("CONFIG", 5), ahead);
        ConfigurationStore reloaded = new BasicFileConfigurationStore(StoreFixture.dbContext("HIST2", file, BOTH, "history.on"));
        assertEquals(5, reloaded.getConfigurationVersion());
        // Opening the store rewrote the file itself, not only the store's own view.
        assertEquals(5, version(parse(file)));
    }

    @Test
    public void withoutHistoryOneRowIsUpdated() throws Exception {
        // Set before the store is built, so history is already off for the first write.
        System.setProperty("history.off", "false");
        File file = StoreFixture.copy("oam-config.xml");
        ConfigurationStore store = new BasicFileConfigurationStore(StoreFixture.dbContext("NOHIST", file, BOTH, "history.off"));
        StoreFixture.updateBanner(store, "two");
        StoreFixture.updateBanner(store, "three");
        DbStore db = new DbStore(database(file));
        // Key version 0 also returns the latest. Three versions were written, yet COUNT(*) below
        // finds one row, updated in place.
        assertEquals(3, version(db.load(new ConfigKey("CONFIG", 0))));
        try (Connection con = database(file).getConnection();
             ResultSet rows = con.createStatement().executeQuery("SELECT COUNT(*) FROM IDM_OBJECT_STORE")) {
            rows.next();
            assertEquals(1, rows.getInt(1));
        }
    }

    @Test
    public void databaseAloneLoadsUpdatesAndReloads() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        // Seeds the database with version 1 from the file, so a store that reads only the database
        // has something to load.
        new DbStore(database(file)).store(new ConfigKey("CONFIG", 1), parse(file));
        Map<String, String> context = StoreFixture.dbContext("DBONLY", file, "CONFIG_STORE_PROVIDER_DB", "history.on");
        // The locks go to the database as well, as in databaseLocks.
        context.put("LOCK_PROVIDER", "LOCK_PROVIDER_DB");
        ConfigurationStore store = new BasicFileConfigurationStore(context);
        StoreFixture.updateBanner(store, "db");
        // With only the database provider, the update leaves the file at version 1.
        assertEquals(1, version(parse(file)));
        ConfigurationStore reloaded = new BasicFileConfigurationStore(context);
        // A second store reads version 2 and the new banner from the database alone.
        assertEquals(2, reloaded.getConfigurationVersion());
        assertEquals("db", reloaded.getConfiguration(StoreFixture.GLOBAL).get("Banner"));
    }

    @Test
    public void databaseLocks() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        Map<String, String> context = StoreFixture.dbContext("DBLOCK", file, "CONFIG_STORE_PROVIDER_DB", "history.on");
        context.put("LOCK_PROVIDER", "LOCK_PROVIDER_DB");
        ConfigLockManager locks = new ConfigLockManager(context);
        // A is refused to no other owner; B is refused even with a third argument of 30, and it
        // cannot unlock A's lock.
        assertTrue(locks.lock("/k", "A"));
        assertFalse(locks.lock("/k", "B", 30));
        assertFalse(locks.unlock("/k", "B"));
        assertTrue(locks.unlock("/k", "A"));
        assertTrue(locks.lock("/k", "B"));

        // The fourth argument of 300 ends A's hold on /brief before the 400 sleep ends, after
        // which B gets it.
        assertTrue(locks.lock("/brief", "A", 0, 300));
        assertFalse(locks.lock("/brief", "B"));
        Thread.sleep(400);
        assertTrue(locks.lock("/brief", "B"));
    }
}
