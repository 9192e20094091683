/*
 * Tests GenericFactory, which builds the implementation that a settings map or path names for a
 * type, through a static factory method or a constructor. It also tests MapUtil's typed and
 * defaulted getters, ConfigUtil.setConfigValue and OrderComparator. pointAtCopy sets
 * OAM_CONFIG_FILE to a fresh copy before any test, and setConfigValue writes to the same singleton
 * store that ConfigurationStoreFactory returns.
 */
package oracle.security.am.admin.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.exceptions.ObjectCreationException;
import oracle.security.am.admin.config.model.ClassObject;
import oracle.security.am.admin.config.model.TimeInterval;
import oracle.security.am.foundation.map.SearchableMap;
import oracle.security.am.foundation.map.querymodel.transform.DefaultExtractionMapper;
import oracle.security.am.foundation.mapimpl.coherence.CoherenceMapImpl;

public class GenericFactoryTest {

    static final String MAP_PATH = "/DeployedComponent/Server/NGAMServer/Profile/MapImplementations";
    static final String GLOBAL = "DeployedComponent/Server/NGAMServer/Global";

    @BeforeClass
    public static void pointAtCopy() throws Exception {
        System.setProperty("OAM_CONFIG_FILE", StoreFixture.copy("oam-config.xml").getAbsolutePath());
    }

    /**
     * Builds a settings map in the shape the factory reads: ImplementedInterface names the
     * interface, and the type key holds Class and SmeCacheNamespace. Every call uses the namespace
     * test.factory.
     */
    static Map<String, Object> implementations(String iface, String type, String clazz) {
        Map<String, Object> entry = new HashMap<String, Object>();
        entry.put("Class", new ClassObject(clazz));
        entry.put("SmeCacheNamespace", "test.factory");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ImplementedInterface", new ClassObject(iface));
        map.put(type, entry);
        return map;
    }

    @Test
    public void buildsWhatTheConfigurationNames() {
        // The path form reads the map at MAP_PATH, where NotificationLocks is the only type
        // listed.
        SearchableMap fromPath = GenericFactory.getInstance("NotificationLocks", MAP_PATH);
        assertTrue(fromPath instanceof CoherenceMapImpl);
        assertEquals(Arrays.asList("NotificationLocks"), GenericFactory.getImplementationTypes(MAP_PATH));

        // a factory method returning the interface
        Object mapper = GenericFactory.getInstance("Mapper", implementations(
            "oracle.security.am.foundation.map.querymodel.transform.ExtractionMapper", "Mapper",
            DefaultExtractionMapper.class.getName()));
        // The factory hands back the object from the class's getInstance, not a new one.
        assertSame(DefaultExtractionMapper.getInstance(), mapper);
        // constructors: with the settings map, and with the caller's parameter
        SearchableMap map = GenericFactory.getInstance("Cache", implementations(
            SearchableMap.class.getName(), "Cache", CoherenceMapImpl.class.getName()));
        // Two separate maps built with the namespace test.factory share entries, so the second
        // reads k put through the first.
        map.put("k", "v");
        assertEquals("v", ((SearchableMap)GenericFactory.getInstance("Cache", implementations(
            SearchableMap.class.getName(), "Cache", CoherenceMapImpl.class.getName()))).get("k"));
        Object comparator = GenericFactory.getInstance("Order", implementations(
            "java.util.Comparator", "Order", OrderComparator.class.getName()), "Rank");
        assertTrue(comparator instanceof OrderComparator);

        // Unknown names no entry, and Wrong names java.lang.String, which is not a SearchableMap;
        // both throw ObjectCreationException.
        for (String type : new String[] { "Unknown", "Wrong" }) {
            try {
                GenericFactory.getInstance(type, implementations(SearchableMap.class.getName(), "Wrong", "java.lang.String"));
                fail(type);
            } catch (ObjectCreationException expected) {
            }
        }
    }

    @Test
    public void mapUtilGettersAndDefaults() {
        // MapUtil walks the root map through the nested section maps, one path element per level.
        MapUtil util = new MapUtil(ConfigurationStoreFactory.getSingletonInstance().getConfiguration("/"));
        String[] global = { "DeployedComponent", "Server", "NGAMServer", "Global" };
        assertEquals(5575, util.getIntValue(path(global, "ServerPort")));
        assertFalse(util.getBooleanValue(path(global, "AuditEnabled")));
        assertEquals("OPEN", util.getStringValue(path(global, "ServerMode")));
        assertEquals(new TimeInterval<Object>("30 m"), util.getTimeInterval(path(global, "IdleTimeout")));
        // 10L << 20 is 10485760 bytes, or 10 MB.
        assertEquals(10L << 20, util.getMemorySize(path(global, "CacheSize")).getSizeAsBytes());
        assertEquals(DistributionListenerImpl.class, util.getClassValue(path(global, "ListenerClass")));
        assertEquals(Arrays.asList("en", "fr"), util.getListValue(path(global, "Locales")));
        assertEquals("SIMPLE", util.getMapValue(path(global, "DefaultProfile")).get("ServerMode"));

        // Defaulted getters return the default when the value is missing or of another type.
        // ServerMode holds a String, so 9 comes back, and CacheSize holds a MemorySize, so the
        // null default comes back.
        assertEquals(9, util.getDefaultedIntValue(9, path(global, "ServerMode")));
        assertEquals("none", util.getDefaultedStringValue("none", path(global, "Missing")));
        assertTrue(util.getDefaultedBooleanValue(true, path(global, "Missing")));
        assertNull(util.getDefaultedTimeIntervalValue(null, path(global, "CacheSize")));
        assertEquals(String.class, util.getDefaultedClassValue(String.class, path(global, "Missing")));
        // getValue with a slash path gives null for a missing middle section and for a path below
        // a String leaf.
        assertNull(util.getValue("DeployedComponent/Missing/Global/ServerPort"));
        assertNull(util.getValue("DeployedComponent/Server/NGAMServer/Global/ServerMode/Deeper/Leaf"));
        // The getter without a default throws on a wrong type instead.
        try {
            util.getIntValue(path(global, "ServerMode"));
            fail("not an Integer");
        } catch (ConfigurationException expected) {
        }
    }

    /**
     * Appends leaf to a new list and leaves base unchanged.
     */
    static String[] path(String[] base, String leaf) {
        List<String> path = new ArrayList<String>(Arrays.asList(base));
        path.add(leaf);
        return path.toArray(new String[0]);
    }

    @Test
    public void setConfigValueAndOrderComparator() {
        // setConfigValue writes into the singleton store, and the Integer 42 reads back from
        // Global.
        ConfigUtil.setConfigValue(42, "DeployedComponent", "Server", "NGAMServer", "Global", "Answer");
        assertEquals(42, ConfigurationStoreFactory.getSingletonInstance().getConfiguration(GLOBAL).get("Answer"));

        Map<String, Object> first = new HashMap<String, Object>();
        first.put("LoadOrder", 1);
        Map<String, Object> second = new HashMap<String, Object>();
        second.put("LoadOrder", 2);
        // Sorted ascending by LoadOrder: z with 1 comes before b and c with 2, and a, which has no
        // LoadOrder, comes last. b and c tie, and the assertion expects b first.
        Map<String, Object> plugins = new HashMap<String, Object>();
        plugins.put("b", second);
        plugins.put("z", first);
        plugins.put("a", new HashMap<String, Object>());
        plugins.put("c", second);
        List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>(plugins.entrySet());
        Collections.sort(entries, new OrderComparator());
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String, Object> entry : entries) {
            keys.add(entry.getKey());
        }
        assertEquals(Arrays.asList("z", "b", "c", "a"), keys);
    }
}
