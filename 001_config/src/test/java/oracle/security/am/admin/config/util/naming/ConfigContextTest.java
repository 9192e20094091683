/*
 * Tests ConfigContext, the naming context that InitialContext returns once
 * ConfigContextFactoryBuilder is installed, and a default store that reads its settings from it.
 * Names the test binds under java:comp/env and jdbc are then seen by StoreUtil, the store factory
 * and DataConnectionUtility. The second test exercises the context directly: binding, renaming,
 * listing and destroying subcontexts.
 */
package oracle.security.am.admin.config.util.naming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.spi.NamingManager;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.store.StoreUtil;

public class ConfigContextTest {

    @BeforeClass
    public static void installBuilder() throws Exception {
        // NamingManager accepts an initial context factory builder only once per JVM, so it is
        // installed once for the class.
        NamingManager.setInitialContextFactoryBuilder(new ConfigContextFactoryBuilder());
    }

    @Test
    public void defaultStoreTakesItsSettingsFromTheContainer() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        Context root = new InitialContext();
        // java:comp must exist before java:comp/env, because createSubcontext needs the parent to
        // exist (shown in contextOperations).
        root.createSubcontext("java:comp");
        Context env = root.createSubcontext("java:comp/env");
        // CONFIG_HISTORY is bound as a Boolean, not a String. CONFIG_DS names the data source
        // bound under jdbc/oamds below.
        env.bind("OAM_CONFIG_FILE", file.getAbsolutePath());
        env.bind("CONFIG_HISTORY", Boolean.FALSE);
        env.bind("CONFIG_DS", "jdbc/oamds");
        // The data source points at this copy's fixture database, as user sa with an empty
        // password.
        OracleDataSource dataSource = new OracleDataSource();
        dataSource.setURL(StoreFixture.dbUrl(file));
        dataSource.setUser("sa");
        dataSource.setPassword("");
        root.createSubcontext("jdbc").bind("oamds", dataSource);

        // A container property comes back as bound, keeping its Boolean type.
        assertEquals(Boolean.FALSE, StoreUtil.getContainerProperty("CONFIG_HISTORY", null));
        ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance();
        // A new store starts at version 1.
        assertEquals(1, store.getConfigurationVersion());
        StoreFixture.updateBanner(store, "jndi");
        // With history off, the database holds a single row whose version column reads 0 after the
        // update, while the file gets the new banner.
        try (Connection con = new DataConnectionUtility("jdbc/oamds").getConnection();
             ResultSet rows = con.createStatement().executeQuery("SELECT version FROM IDM_OBJECT_STORE")) {
            assertTrue(rows.next());
            assertEquals(0, rows.getInt(1));
            assertFalse(rows.next());
        }
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains(">jndi<"));
    }

    /**
     * Fails unless the lookup throws NameNotFoundException in particular; other naming errors
     * propagate to the test.
     */
    static void assertNotFound(Context context, String name) throws NamingException {
        try {
            context.lookup(name);
            fail(name);
        } catch (NameNotFoundException expected) {
        }
    }

    @Test
    public void contextOperations() throws Exception {
        Context context = new ConfigContext();
        context.createSubcontext("a");
        Context b = context.createSubcontext("a/b");
        context.bind("a/b/x", "one");
        // Looking up a subcontext gives back the very object createSubcontext returned, so a
        // binding made through the root is seen through b.
        assertSame(b, context.lookup("a/b"));
        assertEquals("one", context.lookup("a/b/x"));
        // bind refuses a name that is already taken, while rebind replaces it.
        try {
            context.bind("a/b/x", "two");
            fail("already bound");
        } catch (NameAlreadyBoundException expected) {
        }
        context.rebind("a/b/x", "two");
        assertEquals("two", b.lookup("x"));

        context.bind("a/y", 1);
        // list returns only the direct children of a, named relative to it. The TreeSet sorts them
        // so the string comparison is stable.
        NamingEnumeration<NameClassPair> names = context.list("a");
        Set<String> listed = new TreeSet<String>();
        while (names.hasMore()) {
            listed.add(names.next().getName());
        }
        assertEquals("[b, y]", listed.toString());

        // rename moves a binding into another subcontext and removes the old name.
        context.rename("a/y", "a/b/z");
        assertEquals(1, context.lookup("a/b/z"));
        assertNotFound(context, "a/y");
        context.unbind("a/b/z");
        assertNotFound(context, "a/b/z");
        // createSubcontext needs the parent path to exist already.
        try {
            context.createSubcontext("missing/child");
            fail("no parent");
        } catch (NameNotFoundException expected) {
        }
        // destroySubcontext on a plain binding, not a context, reports NameNotFoundException.
        try {
            context.destroySubcontext("a/b/x");
            fail("not a context");
        } catch (NameNotFoundException expected) {
        }
        context.destroySubcontext("a/b");
        assertNotFound(context, "a/b");
    }
}
