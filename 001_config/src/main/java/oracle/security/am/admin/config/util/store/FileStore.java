package oracle.security.am.admin.config.util.store;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.observable.Detectable;
import oracle.security.am.admin.config.util.observable.FileStoreChangeDetector;
import oracle.security.am.admin.config.util.observable.StoreChangeDetector;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;

/**
 * Keeps one configuration element in a single file, or in an entry of an archive when the path has
 * the form archive!/entry. The key is ignored.
 */
public class FileStore implements MapStore, Detectable {

    private static final String CLASS = FileStore.class.getName();

    private static final Logger logger = Logger.getLogger("oracle.oam.config",
    LoggingResourceBundle.class.getName());

    // JVM runtime name, used to keep backup file names distinct per instance
    public static final String INSTANCE_IDENTIFIER = ManagementFactory.getRuntimeMXBean().getName();

    private static final String GET_CONFIGURATION_INPUT_STREAM = "getConfigurationInputStream";

    private File configFile;


    public FileStore(String filePath) {
        configFile = new File(filePath);
    }

    public FileStore(File file) {
        this.configFile = file;
    }

    public void store(Object key, Object value) {
        try {
            // Values other than OMElement are ignored. The file is written only when the incoming
            // version is strictly greater than the stored one, so an equal version leaves it
            // unchanged.
            if (value instanceof OMElement) {
                OMElement omElement = (OMElement)value;
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("" + (new Date()).getTime() + ": before workfile");
                }

                /* Get current version from persistent storage */
                OMElement currentElement = (OMElement)load(key);

                /* Only write if the incoming version is newer than the stored one */
                if (StoreUtil.getVersion(currentElement) < StoreUtil.getVersion(omElement)) {
                    //Do actual store
                    doStore(omElement);
                }
            }
        } catch (FileNotFoundException fnfe) {
              // A path with exactly one '!' names an archive entry, which cannot be written. The
              // store is then skipped with a log entry instead of failing.
              String[] filePathArr = configFile.getAbsolutePath().split("!");
              if (filePathArr.length != 2) {
                ConfigurationException ce = new ConfigurationException(
                    "OAMSSA-08054", fnfe);
                logger.throwing(CLASS, "load", ce);
                throw ce;
              }
              
              logger.finer("config file in a jar:"+configFile.getAbsoluteFile());
          } catch (Throwable t) {
              ConfigurationException ce = new ConfigurationException(
                  "OAMSSA-08054", t);
              logger.throwing(CLASS, "load", ce);
              throw ce;                      
          }
    }

    /**
    * @param omElement
    * @throws IOException
    * @throws Exception
    */
    private void doStore(OMElement omElement)
    throws IOException, Exception {
        // Resolved once so that the work file, the backup and the target all derive from the same
        // canonical path.
        String strFileName = configFile.getCanonicalPath();

        //Write new configuration to workfile
        File workFile = new File(strFileName + ".workfile");
        // The full new content is written to a side file first, so the config file is only
        // replaced once the complete document exists.
        FileOutputStream outputStream = new FileOutputStream(workFile);
        try {
            StoreUtil.omToStream(outputStream, omElement);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("" + (new Date()).getTime() + ": after workfile");
        }

        /* Rename file to backup file.
        * 
        * Attempts to move the file to a backup file, if it fails the
        * contents are copied to the backup file.
        *   
        * If the file could not be renamed, the workfile contents are
        * copied over the config file. */
        if (moveConfigToBackup(strFileName)) {
            /* Attempt to rename the work file */
            if (!workFile.renameTo(new File(strFileName))) {
                // The config file has already been moved to the backup, so the content is copied
                // into a fresh target.
                logger.warning("Attempting to copy " + workFile.toString()
                + " to " + strFileName + " as a fallback.");
                copyWorkFileToTarget(workFile, new File(strFileName));
            }
        } else {
            /* Attempt to copy file */
            copyWorkFileToTarget(workFile, new File(strFileName));
        }
    }

    public File getFile() {
        return configFile;
    }

    /**
     * Copy the work file to the target.
     * 
     * This overwrites the target file with the contents of the 
     * workfile, creating it if it does not exist.
     * 
     * @param workFile
     * @param target
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static void copyWorkFileToTarget(File workFile, File target)
    throws FileNotFoundException, IOException {

        // FileOutputStream truncates an existing target, so afterwards it holds exactly the work
        // file's bytes.
        if (!target.exists()) {
            /* Create the file */
            target.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(workFile).getChannel();
            destination = new FileOutputStream(target).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /** Rolling counter used for backup file numbers */
    private static int backupNumber = 0;

    /**
     * Get a "unique" backup number.
     * 
     * <b>NOTE: </b> This is per instance and is not globally unique.
     * 
     * @return
     */
    private static int getBackupNumber() {
        // Yields 1 through 6 and then wraps: after returning 6 the next call returns 1, so each
        // instance keeps at most six backups. The static counter is guarded only by the
        // synchronized getBackupFile that calls this.
        int backupLimit = 5;
        backupNumber = (backupNumber > backupLimit) ? 0 : backupNumber;
        return ++backupNumber;
    }

    /**
     * Create a unique backup file.
     * 
     * @param configFileName 
     * @return
     */
    private static synchronized File getBackupFile(String configFileName) {
        // Name pattern: <config path>.<JVM runtime name>.<n>.
        String filename = configFileName + "." + INSTANCE_IDENTIFIER + "." +
        getBackupNumber();
        return new File(filename);
    }

    /**
     * Move the config to a uniquely numbered backup.
     * 
     * @param configFileName
     * @return true if the config file was renamed, false if it was copied
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static boolean moveConfigToBackup(String configFileName)
    throws FileNotFoundException, IOException {

        /* Rename the current to a "unique"  backup */
        File backupFile = getBackupFile(configFileName);
        File configFile = new File(configFileName);

        // If renaming fails, the config is copied and the original stays in place. Returning false
        // tells doStore to copy over it rather than rename onto it.
        if (!configFile.renameTo(backupFile)) {
            logger.warning("Attempting to copy " + configFile.toString() +
            " to " + backupFile.toString() + " as a fallback.");
            copyWorkFileToTarget(configFile, backupFile);
            return false;
        }

        return true;
    }

    public void storeAll(Map map) {
        throw new UnsupportedOperationException(
        "Storage of multiple configuration objects not supported.");
    }

    /* (non-Javadoc)
     * @see oracle.security.am.foundation.map.store.MapStore#erase(java.lang.Object)
     */
    public void erase(Object key) {
        throw new UnsupportedOperationException(
        "Erase of configuration objects not supported.");

    }

    /* (non-Javadoc)
     * @see oracle.security.am.foundation.map.store.MapStore#eraseAll(java.util.Collection)
     */
    public void eraseAll(Collection keys) {
        throw new UnsupportedOperationException(
        "Erase of configuration objects not supported.");

    }

    /**
     * Load the configuration element from the file.
     * @param key not used
     */
    public Object load(Object key) {
        // The key is ignored, and any read or parse failure surfaces as ConfigurationException.
        try {
            InputStream inputStream = getConfigurationInputStream();
            return StoreUtil.omFromStream(inputStream);
        } catch (Throwable t) {
            ConfigurationException ce = new ConfigurationException(
                "OAMSSA-08015", t);
            logger.throwing(CLASS, "load", ce);
            throw ce;
        }
    }

    public InputStream getConfigurationInputStream() {
      InputStream is = null;
      try {
        is =
            new BufferedInputStream(new FileInputStream(configFile));
      } catch (FileNotFoundException fnfe) {
          // A missing file may be an archive entry. For "/d/a.jar!/conf/x.xml" the archive is
          // "/d/a.jar" and the entry is "conf/x.xml", with the leading separator dropped.
          String[] filePathArr = configFile.getAbsolutePath().split("!");
          InputStream fis = null;
          if (filePathArr.length == 2) {
            try {
              fis = 
                  new BufferedInputStream(new FileInputStream(
                                          new File(filePathArr[0])));
              ZipInputStream zis = new ZipInputStream(fis);
              ZipEntry ze = null;
              while ((ze = zis.getNextEntry()) != null) {
                String name = ze.getName();
                if (!ze.isDirectory() && name.equals(filePathArr[1].substring(1))) {
                  is = zis;
                  break;
                }
              }
              if (is == null) {
                zis.close();
              }
            } catch (Exception e) {
              if (fis != null) {
                try {
                  fis.close();
                } catch (IOException closeFailure) {
                }
              }
              String msg =
                  MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08029"),
                                       configFile.getAbsolutePath());
              ConfigurationException ce = 
                new ConfigurationException(msg, e);
              logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
              throw ce;
            }
          } else {
            String msg =
                MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08029"),configFile.getAbsolutePath());
            logger.warning(msg);
            ConfigurationException ce = 
                new ConfigurationException(msg, fnfe);
            logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
            throw ce;
          }
        
      } catch (IOException ix) {
        String msg =
            LoggingResourceBundle.get("OAMSSA-08029");
        ConfigurationException ce = new ConfigurationException(msg, ix);
        logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
        throw ce;
      }

      // Reached when the archive has no matching entry.
      if (null == is) {
        String msg =
            MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08029"),
                                 configFile.getAbsolutePath());
        ConfigurationException ce = new ConfigurationException(msg);
        logger.throwing(CLASS, GET_CONFIGURATION_INPUT_STREAM, ce);
        throw ce;
      }
      return is;
    }

    public String toString() {
        try {
            return this.configFile.getCanonicalPath();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Failed to get file store path", e);
            return "FileStore";
        }
    }

    @Override
    public StoreChangeDetector getChangeDetector(Map<String, String> contextMap) {
        return new FileStoreChangeDetector(this, -1L,contextMap, -1);
    }
}
