/*
 * Tests that a configuration update on one store reaches another through a Distributor built by
 * GenericFactory from the DistributorImplementations settings. Each node is a store on its own
 * copy of one shared file, so both copies carry the same distributor namespace. Node B is the
 * singleton and receives updates through a DistributionListenerImpl. The second test shows that a
 * distributor already at a higher version makes a local update fail and leaves the store
 * untouched.
 */
package oracle.security.am.admin.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

import oracle.security.am.admin.config.BasicFileConfigurationStore;
import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.foundation.distributor.Distributable;
import oracle.security.am.foundation.distributor.Distributor;

public class DistributionTest {

    static final String DISTRIBUTORS = "/DeployedComponent/Server/NGAMServer/Profile/DistributorImplementations";

    /**
     * A Distributable with the fixed context "test" and the given version and data.
     */
    static Distributable distributable(final int version, final Serializable data) {
        return new Distributable() {
            public String getContext() {
                return "test";
            }

            public int getVersion() {
                return version;
            }

            public Serializable getData() {
                return data;
            }
        };
    }

    /** A store on a copy of the file that stands for a node of its own. */
    static Map<String, String> node(File config) throws Exception {
        // A folder of its own gives the copy its own system property, while the namespace stays
        // that of config.
        File copy = new File(Files.createTempDirectory("node").toFile(), config.getName());
        Files.copy(config.toPath(), copy.toPath());
        return StoreFixture.fileContext("CONFIG", copy);
    }

    @Test
    public void updateOnOneNodeReachesTheOther() throws Exception {
        File shared = StoreFixture.copy("oam-config.xml");
        ConfigurationStore nodeA = new BasicFileConfigurationStore(node(shared));
        Map<String, String> contextB = node(shared);
        ConfigurationStore nodeB = ConfigurationStoreFactory.getSingletonInstance(contextB);
        Distributor distributorB = GenericFactory.getInstance("ConfigDistributor", DISTRIBUTORS);
        DistributionListenerImpl listenerB = new DistributionListenerImpl(contextB);
        distributorB.addDistributionListener(listenerB);

        // A's update to version 2 reaches the distributor and B before updateBanner returns, with
        // no waiting.
        StoreFixture.updateBanner(nodeA, "fromA");
        assertEquals(2, nodeA.getConfigurationVersion());
        assertEquals(2, distributorB.getCurrentVersion());
        assertEquals(2, nodeB.getConfigurationVersion());
        assertEquals("fromA", nodeB.getConfiguration(StoreFixture.GLOBAL).get("Banner"));

        // a distribution that is not newer than node B is ignored
        String same = nodeA.getConfigurationXML().replace(">fromA<", ">ignored<");
        // Version 2 equals B's version, so B keeps fromA.
        listenerB.receiveDistribution(distributable(2, same));
        assertEquals("fromA", nodeB.getConfiguration(StoreFixture.GLOBAL).get("Banner"));
        // Without its listener, B stays at 2.
        distributorB.removeDistributionListener(listenerB);
        StoreFixture.updateBanner(nodeA, "unheard");
        assertEquals(2, nodeB.getConfigurationVersion());
    }

    @Test
    public void staleDistributionFailsTheUpdateAndKeepsTheSettings() throws Exception {
        Map<String, String> context = StoreFixture.fileContext("STALE", StoreFixture.copy("oam-config.xml"));
        ConfigurationStore store = new BasicFileConfigurationStore(context);
        // Built from this store's own settings map instead of the path.
        Distributor distributor = GenericFactory.getInstance("ConfigDistributor", store.getConfiguration(DISTRIBUTORS));
        // Version 50 is ahead of the store, which makes its next version, 2, stale.
        distributor.distribute(distributable(50, null));
        try {
            StoreFixture.updateBanner(store, "stale");
            fail("version 2 is stale");
        } catch (ConfigurationException expected) {
        }
        // The failed update leaves version 1 and no Banner.
        assertEquals(1, store.getConfigurationVersion());
        assertNull(store.getConfiguration(StoreFixture.GLOBAL).get("Banner"));
    }
}
