/*
 * Tests StoreUtil.main, which reads its options from the properties file given with -props. It
 * writes one stored version to a file named <config file>.<configtype>.<storetype>.<version>.xml.
 * Outputs are compared by the settings that ConfigurationHandler parses from them, not as raw
 * text, so the layout of the written XML does not matter.
 */
package oracle.security.am.admin.config.util.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.eclipse.higgins.configuration.xml.ConfigurationHandler;
import org.junit.Test;

import oracle.security.am.admin.config.StoreFixture;
import oracle.security.am.admin.config.util.DataConnectionUtility;

public class StoreUtilTest {

    /**
     * Parses a configuration file with ConfigurationHandler and returns the string form of its
     * settings for comparison.
     */
    static String settingsOf(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            ConfigurationHandler handler = new ConfigurationHandler();
            handler.configure(StoreUtil.omFromStream(in), null);
            return handler.getSettings().toString();
        }
    }

    /**
     * Captures what main prints by swapping System.out, and restores it in finally even if main
     * throws.
     */
    static String run(File props) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            StoreUtil.main(new String[] { "-props", props.getPath() });
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void writesTheFileStoreVersion() throws Exception {
        File config = StoreFixture.copy("oam-config.xml");
        // The file store finds the configuration through OAM_CONFIG_FILE.
        System.setProperty("OAM_CONFIG_FILE", config.getAbsolutePath());
        File props = new File(config.getParentFile(), "store.properties");
        Files.write(props.toPath(), "configtype=CONFIG\nstoretype=FILE\n".getBytes("UTF-8"));

        assertTrue(run(props).contains("Generated output file:"));
        // For the file store, the version in the output name is the file's own version, 1.
        File written = new File(config.getPath() + ".CONFIG.FILE.1.xml");
        assertEquals(settingsOf(config), settingsOf(written));

        // Without storetype, main only prints which properties are mandatory.
        Files.write(props.toPath(), "configtype=CONFIG\n".getBytes("UTF-8"));
        assertTrue(run(props).contains("The mandatory properties are configtype and storetype"));
    }

    @Test
    public void writesDatabaseVersions() throws Exception {
        File config = StoreFixture.copy("oam-config.xml");
        System.setProperty("OAM_CONFIG_FILE", config.getAbsolutePath());
        DbStore db = new DbStore(new DataConnectionUtility(StoreFixture.dbUrl(config), "sa", new char[0]));
        String xml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        // Stores two database versions; in the second, the integer setting is edited from 1 to 2.
        db.store(new ConfigKey("CONFIG", 1), StoreUtil.omFromStream(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
        db.store(new ConfigKey("CONFIG", 2), StoreUtil.omFromStream(new ByteArrayInputStream(
            xml.replace("xsd:integer\">1<", "xsd:integer\">2<").getBytes("UTF-8"))));

        File props = new File(config.getParentFile(), "db.properties");
        // An empty CONFIG_DB_DS is given together with URL, user and password. Backslashes in the
        // URL are doubled because java.util.Properties reads a backslash as an escape.
        String dbProps = "configtype=CONFIG\nstoretype=DB\nCONFIG_DB_DS=\nconfig.db.user=sa\nconfig.db.password=\n"
            + "config.db.url=" + StoreFixture.dbUrl(config).replace("\\", "\\\\") + "\n";
        Files.write(props.toPath(), dbProps.getBytes("UTF-8"));
        // Without a version property, the newest version, 2, is written; its settings equal the
        // original's with Version=1 turned into Version=2.
        run(props);
        assertEquals(settingsOf(config).replace("Version=1", "Version=2"),
                     settingsOf(new File(config.getPath() + ".CONFIG.DB.2.xml")));

        // version=1 selects the older row, while a version that was never stored, 99, makes main
        // print a failure message.
        Files.write(props.toPath(), (dbProps + "version=1\n").getBytes("UTF-8"));
        run(props);
        assertEquals(settingsOf(config), settingsOf(new File(config.getPath() + ".CONFIG.DB.1.xml")));

        Files.write(props.toPath(), (dbProps + "version=99\n").getBytes("UTF-8"));
        assertTrue(run(props).contains("Could not retrieve config for provided inputs."));
    }
}
