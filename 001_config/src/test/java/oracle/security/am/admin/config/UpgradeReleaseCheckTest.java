package oracle.security.am.admin.config;

import static org.junit.Assert.fail;

import org.junit.Test;

/** The failures of the upgrade store, each before any upgrade file has loaded in this JVM. */
public class UpgradeReleaseCheckTest {

    static void assertRefused(String file) {
        // The property is JVM-wide and stays set after this test ends.
        System.setProperty("OAM_UPGRADE_CONFIG_FILE", file);
        try {
            new UpgradeConfigurationStore().getConfiguration("/");
            fail(file);
        } catch (ConfigurationException expected) {
        }
    }

    @Test
    public void refusesAMissingFileAndAnotherRelease() throws Exception {
        assertRefused("/no/such/folder/oam-upgrade.xml");
        String otherRelease = StoreFixture.copy("oam-config.xml").getAbsolutePath();
        // A copy of oam-config.xml carries another release than the upgrade file, so it is refused
        // as well.
        assertRefused(otherRelease);
        // a refused file is not kept for the next read
        assertRefused(otherRelease);
    }
}
