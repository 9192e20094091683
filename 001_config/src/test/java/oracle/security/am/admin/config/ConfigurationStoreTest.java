/*
 * Tests a file-backed ConfigurationStore: typed reads, merging of Global, profile and instance
 * sections, updates that reach the file and the listeners, rollback of failed writes, write
 * protection of a clone, context locks and XML import. openStore opens one singleton store, and
 * every test that uses store shares its settings, its version and the event queue, so each test
 * reads the version it starts from. Tests that break or protect a store use a copy of their own.
 */
package oracle.security.am.admin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.security.am.admin.config.model.ClassObject;
import oracle.security.am.admin.config.model.MemorySize;
import oracle.security.am.admin.config.model.MethodObject;
import oracle.security.am.admin.config.model.TimeInterval;
import oracle.security.am.admin.config.util.MapUtil;
import oracle.security.am.admin.config.util.store.FileStore;

public class ConfigurationStoreTest {

    static final String NGAM = "DeployedComponent/Server/NGAMServer";
    static final String GLOBAL = NGAM + "/Global";

    private static File file;
    private static Map<String, String> context;
    private static ConfigurationStore store;
    /**
     * Filled by the listener for the whole run and never cleared, so events from earlier tests may
     * still be queued.
     */
    private static final BlockingQueue<ConfigurationChangeEvent> events =
        new LinkedBlockingQueue<ConfigurationChangeEvent>();

    @BeforeClass
    public static void openStore() throws Exception {
        // A copy keeps the shipped resource unchanged. StoreFixture also renames the distributor
        // namespace per folder, which keeps this copy's distributions apart from other copies.
        file = StoreFixture.copy("oam-config.xml");
        context = StoreFixture.fileContext("CONFIG", file);
        store = ConfigurationStoreFactory.getSingletonInstance(context);
        store.addConfigurationChangeListener(new ConfigurationChangeListener() {
            public void configurationChanged(ConfigurationChangeEvent evt) {
                events.add(evt);
            }
        });
    }

    /** Waits for an event of that type and path. */
    static ConfigurationChangeEvent awaitEvent(BlockingQueue<ConfigurationChangeEvent> queue,
                                               ConfigurationChangeEvent.EventType type,
                                               String path) throws InterruptedException {
        // Each poll waits up to 10 seconds, and each event that does not match is dropped for
        // good. With three unrelated events queued first, the fourth poll returns the match; the
        // loop ends only when a poll times out.
        for (ConfigurationChangeEvent evt; (evt = queue.poll(10, TimeUnit.SECONDS)) != null;) {
            if (evt.getEventType() == type && path.equals(evt.getComponentId())) {
                return evt;
            }
        }
        throw new AssertionError("no " + type + " event for " + path);
    }

    @Test
    public void readsTypedSections() {
        // Settings come back typed: ServerPort as an Integer, MaxSessions as a Long and
        // AuditEnabled as a Boolean.
        Map<String, Object> global = store.getConfiguration(GLOBAL);
        assertEquals(5575, global.get("ServerPort"));
        assertEquals(Boolean.FALSE, global.get("AuditEnabled"));
        assertEquals("OPEN", global.get("ServerMode"));
        assertEquals(100000L, global.get("MaxSessions"));
        assertEquals(new TimeInterval<Object>("30 m"), global.get("IdleTimeout"));
        // CacheSize is 10 MB: 10 × 1024 × 1024 = 10485760 bytes.
        assertEquals(10L * 1024 * 1024, ((MemorySize)global.get("CacheSize")).getSizeAsBytes());
        // ClassObject compares by class name alone, so no class is loaded here.
        assertEquals(new ClassObject("oracle.security.am.admin.config.util.DistributionListenerImpl"),
                     global.get("ListenerClass"));
        MethodObject method = (MethodObject)global.get("VersionReader");
        assertEquals("getConfigurationVersionForData", method.getMethodName());
        assertEquals(Arrays.asList(new ClassObject("java.lang.String")), method.getParameterTypes());
        assertEquals(Arrays.asList("en", "fr"), global.get("Locales"));
        // getInterval gives the count 30 of "30 m", not seconds; DefaultProfile is a nested
        // settings map.
        MapUtil mapUtil = new MapUtil(global);
        assertEquals("SIMPLE", mapUtil.getMapValue("DefaultProfile").get("ServerMode"));
        assertEquals(30, mapUtil.getTimeInterval("IdleTimeout").getInterval());
        // Intervals hash and compare by length, not by text, so 60 s and 1 m hash alike.
        assertEquals(new TimeInterval<Object>("60 s").hashCode(), new TimeInterval<Object>("1 m").hashCode());
        assertTrue(new TimeInterval<Object>("30 d").compareTo(new TimeInterval<Object>("1 ms")) > 0);

        Map<String, String> other = new HashMap<String, String>();
        other.put("CONFIG_TYPE", "OTHER");
        // Replacing the singleton with a store for context type OTHER does not take effect; the
        // CONFIG store stays.
        ConfigurationStoreFactory.replaceSingletonInstance(new UpgradeConfigurationStore(), other);
        assertSame(store, ConfigurationStoreFactory.getSingletonInstance());

        // A missing section and a path below a leaf setting both throw instead of returning null.
        for (String bad : new String[] { NGAM + "/NoSuchSection", GLOBAL + "/ServerPort/Deeper" }) {
            try {
                store.getConfiguration(bad);
                fail(bad);
            } catch (ConfigurationException expected) {
            }
        }
    }

    @Test
    public void mergesGlobalProfileAndInstance() {
        // The merged view replaces Global's 5575, OPEN and 30 m with 5576, SIMPLE and 1 h, while
        // AuditEnabled keeps Global's false.
        Map<String, Object> merged = store.getComponentConfiguration("Server/NGAMServer", "AccessServer1");
        assertEquals(5576, merged.get("ServerPort"));
        assertEquals("SIMPLE", merged.get("ServerMode"));
        assertEquals(new TimeInterval<Object>("1 h"), merged.get("IdleTimeout"));
        assertEquals(Boolean.FALSE, merged.get("AuditEnabled"));

        // An instance that names no existing profile; this write stays in the shared store and
        // raises its version.
        Map<String, Object> broken = new LinkedHashMap<String, Object>();
        broken.put("ConfigurationProfile", "NoSuchProfile");
        store.applyUpdates(NGAM + "/Instance/Broken", broken);
        // An unknown instance, a dangling profile and a null instance name each throw.
        for (String instance : new String[] { "NoSuchInstance", "Broken", null }) {
            try {
                store.getComponentConfiguration("Server/NGAMServer", instance);
                fail(instance);
            } catch (ConfigurationException expected) {
            }
        }
    }

    @Test
    public void appliesUpdatesToFileAndListeners() throws Exception {
        // Read first, as other tests on the shared store raise the version too.
        int version = store.getConfigurationVersion();
        Map<String, Object> global = store.getConfiguration(GLOBAL);
        global.put("Banner", "updated");
        global.put("BannerLimit", 7L);
        store.applyUpdates(GLOBAL, global);

        // One applyUpdates raises the version by exactly one; the event carries the section path
        // as its component id.
        assertEquals(version + 1, store.getConfigurationVersion());
        awaitEvent(events, CONFIG_CHANGED, GLOBAL);
        // The write leaves no work file behind and leaves a file named with
        // FileStore.INSTANCE_IDENTIFIER and the suffix .1.
        assertFalse(new File(file.getPath() + ".workfile").exists());
        assertTrue(new File(file.getPath() + "." + FileStore.INSTANCE_IDENTIFIER + ".1").exists());

        // A second store of type REREAD on the same file checks what reached disk: the version,
        // the new keys with BannerLimit still a Long, and the untouched typed settings.
        ConfigurationStore reread = new BasicFileConfigurationStore(StoreFixture.fileContext("REREAD", file));
        assertEquals(version + 1, reread.getConfigurationVersion());
        Map<String, Object> read = reread.getConfiguration(GLOBAL);
        assertEquals("updated", read.get("Banner"));
        assertEquals(7L, read.get("BannerLimit"));
        assertEquals(new TimeInterval<Object>("30 m"), read.get("IdleTimeout"));
        assertTrue(read.get("VersionReader") instanceof MethodObject);

        // Writing the DeployedComponent subtree back unchanged still counts as an update, and root
        // settings outside it, such as ProductRelease, survive.
        store.applyUpdates("/DeployedComponent", store.getConfiguration("/DeployedComponent"));
        assertEquals(version + 2, store.getConfigurationVersion());
        assertEquals("11.1.2.1.0", store.getConfiguration("/").get("ProductRelease"));
    }

    @Test
    public void failedWriteLeavesTheStoreAsItWas() throws Exception {
        // A directory at the work file's path makes the writes below fail.
        File failing = StoreFixture.copy("oam-config.xml");
        ConfigurationStore unwritable = new BasicFileConfigurationStore(StoreFixture.fileContext("FAILING", failing));
        File workFile = new File(failing.getPath() + ".workfile");
        assertTrue(workFile.mkdir());
        Map<String, Object> server = unwritable.getConfiguration("DeployedComponent/Server");
        server.put("Broken", "yes");
        try {
            unwritable.applyUpdates("DeployedComponent/Server", server);
            fail("the work file cannot be written");
        } catch (ConfigurationException expected) {
        }
        // The failed update is not applied in memory either.
        assertNull(unwritable.getConfiguration("DeployedComponent/Server").get("Broken"));
        try {
            // Locking also writes the work file, so it throws and leaves no lock context.
            unwritable.lockConfiguration("ctx");
            fail("the work file cannot be written");
        } catch (ConfigurationException expected) {
        }
        assertNull(unwritable.getLockContext());
        assertEquals(1, unwritable.getConfigurationVersion());
    }

    @Test
    public void cloneWithWritesDisabledStaysUnchanged() throws Exception {
        File cloneFile = StoreFixture.copy("oam-config.xml");
        BasicFileConfigurationStore clone = new BasicFileConfigurationStore(StoreFixture.fileContext("CLONE", cloneFile));
        // A Clone cluster with WriteEnabledFlag false, written at the root, makes the store write
        // protected.
        Map<String, Object> cluster = new HashMap<String, Object>();
        cluster.put("DataCenterType", "Clone");
        cluster.put("WriteEnabledFlag", Boolean.FALSE);
        Map<String, Object> dataCenter = new HashMap<String, Object>();
        dataCenter.put("MultiDataCenterEnabled", Boolean.TRUE);
        dataCenter.put("Cluster", cluster);
        Map<String, Object> all = clone.getConfiguration("/");
        all.put("DataCenterConfiguration", dataCenter);
        clone.applyUpdates("/", all);
        assertTrue(clone.isWriteProtected());

        // After that, applyUpdates leaves the file unchanged byte for byte.
        byte[] before = Files.readAllBytes(cloneFile.toPath());
        clone.applyUpdates(GLOBAL, new HashMap<String, Object>(clone.getConfiguration(GLOBAL)));
        assertEquals(new String(before, "UTF-8"), new String(Files.readAllBytes(cloneFile.toPath()), "UTF-8"));
    }

    @Test
    public void lockedStoreTakesUpdatesOfItsContextOnly() throws Exception {
        // Locking announces itself with a lock event on the root path "/".
        assertTrue(store.lockConfiguration("ctxA"));
        try {
            assertEquals("ctxA", store.getLockContext());
            awaitEvent(events, CONFIG_LOCK_EVENT, "/");
            Map<String, Object> profile = store.getConfiguration(NGAM + "/Profile/DefaultServerProfile");
            try {
                // While ctxA holds the lock, only the applyUpdates form that names ctxA goes
                // through, even for unchanged data.
                store.applyUpdates(NGAM + "/Profile/DefaultServerProfile", profile);
                fail("locked by ctxA");
            } catch (ConfigurationException expected) {
            }
            profile.put("LockedBy", "ctxA");
            store.applyUpdates(NGAM + "/Profile/DefaultServerProfile", profile, "ctxA");
            assertEquals("ctxA", store.getConfiguration(NGAM + "/Profile/DefaultServerProfile").get("LockedBy"));
            // Another context can neither release nor take the held lock; both calls return false.
            assertFalse(store.unlockConfiguration("ctxB"));
            assertFalse(store.lockConfiguration("ctxB"));
        } finally {
            // Unlocking in finally keeps the shared store unlocked for later tests.
            assertTrue(store.unlockConfiguration("ctxA"));
        }
        assertNull(store.getLockContext());
    }

    @Test
    public void loadsExportedXmlOfItsOwnType() throws Exception {
        // Edits the export as text: Version rises by 10, and a boolean Imported is inserted before
        // Locales. The replaced markup must match the export exactly.
        String xml = store.getConfigurationXML();
        int version = store.getConfigurationVersion();
        String edited = xml.replace("<Setting Name=\"Version\" Type=\"xsd:integer\">" + version + "<",
                                    "<Setting Name=\"Version\" Type=\"xsd:integer\">" + (version + 10) + "<")
                           .replace("<Setting Name=\"Locales\"",
                                    "<Setting Name=\"Imported\" Type=\"xsd:boolean\">true</Setting><Setting Name=\"Locales\"");
        // Loading takes the version from the XML rather than adding one, and raises CONFIG_LOADED
        // on "/".
        store.loadConfiguration(new ByteArrayInputStream(edited.getBytes("UTF-8")));
        assertEquals(version + 10, store.getConfigurationVersion());
        assertEquals(Boolean.TRUE, store.getConfiguration(GLOBAL).get("Imported"));
        awaitEvent(events, ConfigurationChangeEvent.EventType.CONFIG_LOADED, "/");

        // XML whose CONFIG_TYPE is OTHER, not this store's CONFIG, is passed over without an
        // exception, so the version stays at version + 10.
        String other = edited.replace(">" + (version + 10) + "<", ">" + (version + 20) + "<")
                             .replace("<Setting Name=\"CONFIG_TYPE\" Type=\"xsd:string\">CONFIG<",
                                      "<Setting Name=\"CONFIG_TYPE\" Type=\"xsd:string\">OTHER<");
        store.loadConfiguration(new ByteArrayInputStream(other.getBytes("UTF-8")));
        assertEquals(version + 10, store.getConfigurationVersion());
    }

    private static final ConfigurationChangeEvent.EventType CONFIG_CHANGED =
        ConfigurationChangeEvent.EventType.CONFIG_CHANGED;
    private static final ConfigurationChangeEvent.EventType CONFIG_LOCK_EVENT =
        ConfigurationChangeEvent.EventType.CONFIG_LOCK_EVENT;
}
