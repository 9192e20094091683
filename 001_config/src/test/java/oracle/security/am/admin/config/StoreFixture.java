package oracle.security.am.admin.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Copies of the shipped configuration and contexts of their own for the tests. */
public final class StoreFixture {

    public static final String GLOBAL = "DeployedComponent/Server/NGAMServer/Global";

    private StoreFixture() {
    }

    /** Sets the Banner of the Global section through applyUpdates. */
    public static void updateBanner(ConfigurationStore store, String banner) {
        Map<String, Object> global = store.getConfiguration(GLOBAL);
        global.put("Banner", banner);
        store.applyUpdates(GLOBAL, global);
    }

    /**
     * Copies a configuration from the class path into a new temporary folder.
     * Each copy stands for a deployment of its own, so it distributes in a
     * namespace of its own.
     */
    public static File copy(String resource) throws IOException {
        // A fresh folder per copy keeps the files, and the system properties named after their
        // folders, apart.
        File dir = Files.createTempDirectory("oamcfg").toFile();
        File file = new File(dir, resource);
        // A missing resource gives a null stream, and the read below then fails with a
        // NullPointerException.
        try (InputStream in = StoreFixture.class.getClassLoader().getResourceAsStream(resource)) {
            // Only the exact text >oracle.security.am.distributor< gets the folder suffix; a
            // namespace written any other way stays shared between copies.
            String xml = new String(in.readAllBytes(), "UTF-8")
                .replace(">oracle.security.am.distributor<", ">oracle.security.am.distributor." + dir.getName() + "<");
            Files.write(file.toPath(), xml.getBytes("UTF-8"));
        }
        return file;
    }

    /** An H2 database file in the folder of the configuration. */
    public static String dbUrl(File config) {
        // NON_KEYWORDS=VALUE lets H2 accept a column named VALUE. INIT runs the script on every
        // connection, so the script must bear being run again.
        return "jdbc:h2:" + new File(config.getParentFile(), "configdb").getAbsolutePath()
            + ";NON_KEYWORDS=VALUE;INIT=RUNSCRIPT FROM 'classpath:config-db.sql'";
    }

    /**
     * A context on the given stores (CONFIG_STORE_PROVIDER) with the database
     * beside the configuration file and history named by the system property
     * history.
     */
    public static Map<String, String> dbContext(String type, File config, String stores, String history) {
        Map<String, String> context = fileContext(type, config);
        context.put("CONFIG_STORE_PROVIDER", stores);
        context.put("CONFIG_DB_HISTORY", history);
        context.put("config.db.url", dbUrl(config));
        context.put("config.db.user", "sa");
        context.put("config.db.password", "");
        return context;
    }

    /**
     * A context on the file store alone, with file locks and no store
     * monitoring; a system property named after the file's folder names the
     * file.
     */
    public static Map<String, String> fileContext(String type, File config) {
        // System properties are JVM-wide. Two copies in one folder would share this name, and the
        // later one would win.
        String property = "cfg." + config.getParentFile().getName();
        System.setProperty(property, config.getAbsolutePath());
        Map<String, String> context = new HashMap<String, String>();
        context.put("CONFIG_TYPE", type);
        context.put("CONFIG_FILE_NAME", property);
        context.put("LOCK_PROVIDER", "LOCK_PROVIDER_FILE");
        context.put("CONFIG_STORE_PROVIDER", "CONFIG_STORE_PROVIDER_FILE");
        context.put("CONFIG_DISABLE_STORE_MONITOR", "true");
        return context;
    }
}
