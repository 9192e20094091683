/*
 * Checks that an UpgradeConfigurationStore made with no arguments reads its upgrade file at
 * version 1 and serves typed sections, root settings and its XML. It also checks that an unknown
 * section throws ConfigurationException.
 */
package oracle.security.am.admin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UpgradeConfigurationStoreTest {

    @Test
    public void readsTheUpgradeFileFromTheClassPath() {
        UpgradeConfigurationStore store = new UpgradeConfigurationStore();
        assertEquals(1, store.getConfigurationVersion());
        assertEquals(5575, store.getConfiguration("/DeployedComponent/Server/NGAMServer/Global").get("ServerPort"));
        // Release 11.1.2.0.0, unlike the 11.1.2.1.0 of oam-config.xml.
        assertEquals("11.1.2.0.0", store.getConfiguration("/").get("ProductRelease"));
        assertTrue(store.getConfigurationXML().contains("<Setting Name=\"ServerMode\" Type=\"xsd:string\">SIMPLE</Setting>"));
        try {
            store.getConfiguration("/DeployedComponent/NoSuchComponent");
            fail("no such section");
        } catch (ConfigurationException expected) {
        }
    }
}
