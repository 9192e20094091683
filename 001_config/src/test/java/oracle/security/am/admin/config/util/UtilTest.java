/*
 * Tests the configuration utilities against a fresh copy of oam-config.xml from StoreFixture. They
 * cover the per-file reference, ${...} substitution from system properties, finding the
 * configuration file from a context or a property, and the child-first class loader. Each test
 * sets the system properties it needs. The first test clears its admin switch in a finally block,
 * so the plain reference comes back for later code.
 */
package oracle.security.am.admin.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.model.ClassObject;

public class UtilTest {

    @Test
    public void referenceFileKeepsChangesAndMarksTheAdmin() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        Map<String, String> context = StoreFixture.fileContext("REF", file);
        // The first call creates oam-config.ref beside the copied file. After that, the same
        // context gives back the same reference until it is reset.
        String reference = Util.getUniqueConfigFileReference(context);
        assertTrue(new File(file.getParentFile(), "oam-config.ref").exists());
        assertEquals(reference, Util.getUniqueConfigFileReference(context));
        // Outside admin mode, the version reference is the unique reference itself.
        assertEquals(reference, Util.getReferenceForVersion(context));
        // Resetting replaces the kept reference, so the next call must return a value different
        // from the first one.
        Util.resetUniqueConfigFileReference(context);
        String reset = Util.getUniqueConfigFileReference(context);
        assertNotEquals(reference, reset);

        // REF_ADMIN goes with the REF context built above. While it is true, the unique reference
        // is the fixed string ConfigurationModifier, and the version reference differs from the
        // reset value but stays the same across calls.
        System.setProperty("REF_ADMIN", "true");
        try {
            assertEquals("ConfigurationModifier", Util.getUniqueConfigFileReference(context));
            String version = Util.getReferenceForVersion(context);
            assertNotEquals(reset, version);
            assertEquals(version, Util.getReferenceForVersion(context));
        } finally {
            // Cleared in finally, so a failed assertion does not leave admin mode on for the rest
            // of the JVM.
            System.clearProperty("REF_ADMIN");
        }
    }

    @Test
    public void substitutionsAndFileLookup() throws Exception {
        System.setProperty("util.test.home", "/u");
        // Set properties are replaced and unset ones vanish, so
        // ${util.test.home}/x/${util.test.unset} becomes /u/x/. Null input gives an empty string.
        assertEquals("/u/x/", Util.makeSubstitutions("${util.test.home}/x/${util.test.unset}"));
        assertEquals("", Util.makeSubstitutions(null));

        File file = StoreFixture.copy("oam-config.xml");
        assertEquals(file, Util.getConfigurationFile(StoreFixture.fileContext("LOOKUP", file)));
        // The property cfg.<directory name> is expected to resolve to the copy, so the default
        // name unused.xml plays no part in the result.
        assertEquals(file, Util.getConfigurationFile("cfg." + file.getParentFile().getName(), "unused.xml"));
        // A context whose CONFIG_FILE_NAME points at an unset property falls back to the default
        // name oam-config.xml.
        Map<String, String> unset = new HashMap<String, String>();
        unset.put("CONFIG_FILE_NAME", "util.test.no.such.property");
        assertEquals("oam-config.xml", Util.getConfigurationFile(unset).getName());
        // A property that is set but names a missing file is an error, not a fall back to the
        // default.
        System.setProperty("util.test.missing", "/no/such/oam-config.xml");
        try {
            Util.getConfigurationFile("util.test.missing", "oam-config.xml");
            fail("a configured name that does not resolve");
        } catch (ConfigurationException expected) {
        }
    }

    @Test
    public void childFirstLoaderPrefersItsOwnUrls() throws Exception {
        // The location holding ClassObject becomes the loader's only URL, so that class is
        // reachable both from the child and from the parent.
        URL classes = ClassObject.class.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader parent = getClass().getClassLoader();
        ChildFirstURLClassLoader loader = new ChildFirstURLClassLoader(new URL[] { classes }, parent);
        // Child-first: ClassObject is defined by the child from its own URL, recorded as loaded,
        // and the same Class is returned on a second request.
        Class<?> own = loader.loadClass(ClassObject.class.getName());
        assertSame(loader, own.getClassLoader());
        assertTrue(loader.isLoadedClass(ClassObject.class.getName()));
        assertSame(own, loader.loadClass(ClassObject.class.getName()));
        // Classes outside the child's URL, here this test and java.lang.String, come from the
        // parent. A name that no loader knows ends in ClassNotFoundException.
        assertSame(UtilTest.class, loader.loadClass(UtilTest.class.getName()));
        assertSame(String.class, loader.loadClass("java.lang.String"));
        try {
            loader.loadClass("no.such.Clazz");
            fail("nowhere");
        } catch (ClassNotFoundException expected) {
        }

        // a later shared loader finds what only its own parent knows
        ChildFirstURLClassLoader.getSingletonClassLoader(parent);
        // This parent has the bootstrap loader (null) as its parent. It answers
        // only.in.OtherParent with this test class and defers every other name.
        ClassLoader otherParent = new ClassLoader(null) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return "only.in.OtherParent".equals(name) ? UtilTest.class : super.loadClass(name, resolve);
            }
        };
        assertSame(UtilTest.class, ChildFirstURLClassLoader.getSingletonClassLoader(otherParent).loadClass("only.in.OtherParent"));
    }
}
