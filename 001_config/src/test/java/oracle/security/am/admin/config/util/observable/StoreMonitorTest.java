package oracle.security.am.admin.config.util.observable;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import oracle.security.am.admin.config.BasicFileConfigurationStore;
import oracle.security.am.admin.config.ConfigurationChangeEvent;
import oracle.security.am.admin.config.ConfigurationChangeListener;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.store.ConfigKey;
import oracle.security.am.admin.config.util.store.DbStore;
import oracle.security.am.admin.config.util.store.StoreUtil;

/**
 * Tests that the store monitors load newer versions from the database and from the file, and keep
 * polling after a failed read.
 */
public class StoreMonitorTest {

    static final long TEN_MINUTES = 600000;

    /** A copy of the shipped configuration that the monitors poll every 100 ms. */
    static File polledCopy() throws Exception {
        File file = StoreFixture.copy("oam-config.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The new setting is inserted before DistributorMode. If the copy has no such element,
        // replace changes nothing and the polling interval stays as shipped.
        xml = xml.replace("<Setting Name=\"DistributorMode\"",
                          "<Setting Name=\"FilePollingInterval\" Type=\"xsd:integer\">100</Setting><Setting Name=\"DistributorMode\"");
        Files.write(file.toPath(), xml.getBytes("UTF-8"));
        return file;
    }

    /**
     * Changes only the Version setting, e.g. from 1 to 2 turns ">1<" into ">2<" in that setting.
     * If "from" does not match, the text is returned unchanged.
     */
    static String withVersion(File file, int from, int to) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8").replace(
            "<Setting Name=\"Version\" Type=\"xsd:integer\">" + from + "<",
            "<Setting Name=\"Version\" Type=\"xsd:integer\">" + to + "<");
    }

    static void awaitLoaded(BlockingQueue<ConfigurationChangeEvent> events, ConfigurationStore store,
                            int version) throws Exception {
        // poll returns null after 20 seconds, so a missing event fails with a NullPointerException
        // rather than an assertion.
        ConfigurationChangeEvent evt = events.poll(20, TimeUnit.SECONDS);
        assertEquals(ConfigurationChangeEvent.EventType.CONFIG_LOADED, evt.getEventType());
        assertEquals(version, store.getConfigurationVersion());
    }

    @Test
    public void newerVersionsInDatabaseAndFileReachTheStore() throws Exception {
        File file = polledCopy();
        // Set twenty minutes back; each later write is set ten minutes back, so every write is
        // newer yet still cooled down.
        file.setLastModified(System.currentTimeMillis() - 2 * TEN_MINUTES);
        Map<String, String> context = StoreFixture.dbContext("CONFIG", file,
            "CONFIG_STORE_PROVIDER_FILE,CONFIG_STORE_PROVIDER_DB", "history.on");
        // Without this key the monitors run.
        context.remove("CONFIG_DISABLE_STORE_MONITOR");
        ConfigurationStore store = new BasicFileConfigurationStore(context);
        final BlockingQueue<ConfigurationChangeEvent> events = new LinkedBlockingQueue<ConfigurationChangeEvent>();
        store.addConfigurationChangeListener(new ConfigurationChangeListener() {
            public void configurationChanged(ConfigurationChangeEvent evt) {
                events.add(evt);
            }
        });
        assertEquals(1, store.getConfigurationVersion());

        // another writer puts version 2 into the database
        DbStore db = new DbStore(new DataConnectionUtility(StoreFixture.dbUrl(file), "sa", new char[0]));
        db.store(new ConfigKey("CONFIG", 2),
                 StoreUtil.omFromStream(new ByteArrayInputStream(withVersion(file, 1, 2).getBytes("UTF-8"))));
        awaitLoaded(events, store, 2);

        // another writer puts version 3 into the file; it has cooled down
        Files.write(file.toPath(), withVersion(file, 2, 3).getBytes("UTF-8"));
        file.setLastModified(System.currentTimeMillis() - TEN_MINUTES);
        awaitLoaded(events, store, 3);

        // a file that cannot be read for a while does not end the polling
        String four = withVersion(file, 3, 4);
        Files.write(file.toPath(), "<broken".getBytes("UTF-8"));
        file.setLastModified(System.currentTimeMillis() - TEN_MINUTES);
        // 500 ms covers about five polls of the broken file.
        Thread.sleep(500);
        Files.write(file.toPath(), four.getBytes("UTF-8"));
        file.setLastModified(System.currentTimeMillis() - TEN_MINUTES);
        awaitLoaded(events, store, 4);
    }
}
