package oracle.security.am.admin.config.util.locks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.MessageFormat;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/**
 * <p>
 * Lock provider that makes use of file locks on lock files
 * kept next to the config file.  The lock file records the
 * owner, the expiry time and the key of the lock.
 * </p>
 * 
 */
public class FsLockProvider implements Lock {
    private static final String CLASS = FsLockProvider.class.getName();
    private static final Logger logger =
        Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());
    
    private File configFile;

    public FsLockProvider(File configFile) {
        this.configFile = configFile;
    }

    /* (non-Javadoc)
     * @see oracle.security.am.admin.config.util.locks.Lock#lock(java.lang.String, java.lang.String)
     */
    public boolean lock(String key, String owner) {
        // Zero wait makes a single attempt and zero expiry writes a lock that never expires.
        return lock(key, owner, 0, 0);
    }

    /**
     * @param key - a string to identify the resource to be locked 
     * @return lock file for the given key
     * @throws UnsupportedEncodingException
     */
    private File getLockFile(String key) throws UnsupportedEncodingException {
        File parent = configFile.getParentFile ();
        final String hash = ConfigLockManager.getHash (key);
        // The lock file sits in the config file's directory and is named after the config file
        // plus the key's hash, so each key gets its own file.
        final String lockFileName = configFile.getName() + hash +".lck";
        return new File(parent, lockFileName);
    }

    /**
     * Checks whether or not a lock given by a different owner 
     * exists or not on the lock file for the given key.
     * @param lockFile
     * @param owner
     * @return true if lock by a different owner exists, false otherwise
     */
    private boolean isLockedByAnother(File lockFile, String key, String owner,
            long currentTime) {
        boolean lockByAnother = false;
        Scanner scanner = null;
        try {
            if (logger.isLoggable(Level.FINEST))
                    logger.finest("Before file exists in isLockedByAnother:"
                            + owner);
            // A missing lock file means nobody holds the lock; the FileNotFoundException branch
            // covers the file vanishing between this check and the open.
            if (lockFile.exists()) {
                scanner = new Scanner(lockFile);
                if (logger.isLoggable(Level.FINEST))
                    logger.finest("After scanner open in isLockedByAnother:"
                            + owner);
                if (scanner.hasNextLine()) {
                    // owner is first line of lock file;
                    String currentOwner = scanner.nextLine();
                    // An empty or blank first line, or the caller's own name, counts as not
                    // locked, so an owner can lock again and refresh its own lock.
                    if (!currentOwner.trim().isEmpty()
                            && !owner.equals(currentOwner)) {
                        // expiry time is second line.
                        long expiryTime = scanner.hasNextLong() ? scanner
                                .nextLong() : 0;
                        if (logger.isLoggable(Level.FINER))
                            logger.finer("currenttime:" + currentTime
                                    + " expiryTime:" + expiryTime + " owner:"
                                    + owner + " currentowner:" + currentOwner);
                        // if the expiration time is not specified, the lock
                        // never expires, so we have to respect it.
                        // If the expiration time is specified, then
                        // we respect the lock
                        // only if the expiration time is not reached.
                        if (expiryTime < 1 || currentTime < expiryTime)
                            lockByAnother = true;
                    }
                }
            }
            if (logger.isLoggable(Level.FINEST))
                logger.finest("After scanner read:" + owner);

        } catch (FileNotFoundException fnfe) {
            if (logger.isLoggable(Level.FINEST))
                logger.finest("lock file not found for:" + key);
        }
        // Closed outside the try so the scanner is released on both the normal path and the
        // not-found path.
        if (scanner != null)
            scanner.close();
        if (logger.isLoggable(Level.FINER))
            logger.finer("isLockedByAnother:" + lockByAnother);
        return lockByAnother;
    }

    /**
     * Returns a lock on a file while holding to a file output stream.
     * 
     * @param lockFile
     * @param key
     * @param owner
     * @param waitTime
     * @param waitStart
     * @return the stream and the lock, the lock being null if it could not be acquired
     */
    private StreamLockPair getLock(File lockFile, String key, String owner,
            long waitTime, long waitStart) {
        StreamLockPair slp = new StreamLockPair();
        // The first check uses the caller's start time; later passes read the clock again after
        // each pause.
        long currTime = waitStart;
        final String waitStartStr = logger.isLoggable(Level.FINE) ? 
                 "failed to get lock for owner:" + owner + 
                 " waitstart:" + waitStart + 
                 " waittime:" + waitTime + 
                 " currentTime:"  
                 : "";
        do {
            try {
                //open 
                slp.fos = new FileOutputStream(lockFile, true);
                //and try to lock the file
                FileChannel channel = slp.fos.getChannel();
                // channel.lock() blocks until the OS grants an exclusive lock on the file, so the
                // content check below runs while no other process holds that lock.
                slp.lock = channel.lock();
                //if acquired, check if there is another owner
                //who has the lock.
                if (!isLockedByAnother(lockFile, key, owner, currTime))
                    //if another owner has not acquired the lock,
                    //break the loop, return this lock
                    return slp;
                //otherwise, log ...
                if (logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, waitStartStr 
                               + currTime + " real current time:" + System.currentTimeMillis());
                //release the lock
                if (slp.lock != null)
                    slp.lock.release();
                slp.lock = null;
                //close resources
                slp.fos.close();
                //make this thread pause and wake up in 5ms.
                Thread.sleep(5);
                currTime = System.currentTimeMillis();
            }
            catch (Exception e) {
                // Any failure while opening, locking or reading lands here; resources are released
                // and the loop retries after 1 ms if wait time remains.
                if (slp.fos!=null)
                    try {
                        if (slp.lock != null)
                            slp.lock.release();
                        slp.lock = null;
                        slp.fos.close();
                    } catch (Exception f) {
                        logger.log(Level.FINEST, "file close failure");
                    }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException f) {
                }
                currTime = System.currentTimeMillis();
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, waitStartStr + currTime, e);
                }
            }
        }
        //loop, as long as wait time has not expired.
        while (waitTime > 0
                && waitStart + waitTime > currTime);
        // On timeout slp.lock is null: every lock taken in the loop was released again.
        return slp;
    }

    /* (non-Javadoc)
     * @see oracle.security.am.admin.config.util.locks.Lock#unlock(java.lang.String, java.lang.String)
     */
    public boolean unlock(String key, String owner) {
        boolean unlockResult = false;
        try {
            File lockFile = getLockFile(key);
            long currentTime = System.currentTimeMillis();
            // Unlock tries once with no wait; if the OS lock cannot be had, the file stays and
            // false is returned.
            StreamLockPair slp = getLock(lockFile, key, owner, 0, currentTime);
            try {
                currentTime = System.currentTimeMillis();
                // Only the recorded owner, or anyone once the lock has expired or is blank, may
                // delete the lock file.
                if (slp.lock != null 
                        && !isLockedByAnother(lockFile, key, owner, currentTime)
                        && lockFile.exists())
                    unlockResult = lockFile.delete();
            }
            finally {
                // Closing the stream also releases the channel's file lock.
                if (slp.fos!=null)
                    slp.fos.close();
            }
        } 
        catch (Exception e) {
            String msg = MessageFormat.format(
                           LoggingResourceBundle.get("OAMSSA-08039"), 
                           key, owner);
            logger.log(Level.WARNING, msg, e);
        }
        return unlockResult;
    }

    /* (non-Javadoc)
     * @see oracle.security.am.admin.config.util.locks.Lock#lock(java.lang.String, java.lang.String, long)
     */
    public boolean lock(String key, String owner, long wait) {
        return lock(key, owner, wait, 0);
    }

    /* (non-Javadoc)
     * @see oracle.security.am.admin.config.util.locks.Lock#lock(java.lang.String, java.lang.String, long, long)
     */
    public boolean lock(String key, String owner, long wait, long expiry) {
        boolean lockResult = false;
        long currentTime = System.currentTimeMillis();
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASS, "lock", new Object[] { key, owner,
                    Long.valueOf(wait), Long.valueOf(expiry),
                    Long.valueOf(currentTime) });
        // if expiry is set, then a particular expiry time is
        // given so the lock will time out after that time.
        // otherwise, the lock does not expire.
        long expiryTime = expiry > 0 ? expiry + currentTime : 0;
        try {
            File lockFile = getLockFile(key);
            StreamLockPair slp = getLock(lockFile, key, owner, wait,
                    currentTime);
            try {
                currentTime = System.currentTimeMillis();
                // The content is checked again after getLock returns, while the OS lock is held.
                if (slp.lock != null
                        && !isLockedByAnother(lockFile, key, owner, currentTime)) {
                    writeLockFile(lockFile, owner, expiryTime, key);
                    lockResult = true;
                }
            } 
            finally {
                // Only the locked case closes the stream here; when the lock is null getLock has
                // already closed it.
                if (slp.lock != null)
                    slp.fos.close();
            }
        } catch (Exception e) {
            String msg = MessageFormat.format(
                            LoggingResourceBundle.get("OAMSSA-08038"), 
                            key, owner);
            logger.log(Level.WARNING, msg, e);
        }
        logger.exiting(CLASS, "lock", Boolean.valueOf(lockResult));
        return lockResult;
    }

    /**
     * Write the owner, expiry time and key to a lock file.
     * @param file
     * @param owner
     * @param expiry
     * @param key
     * @throws IOException
     */
    private void writeLockFile(File file, String owner, long expiry, String key)
            throws IOException {
        // Not in append mode: the lock file is overwritten with exactly three lines, owner,
        // absolute expiry and key, which isLockedByAnother reads back.
        FileOutputStream fos = new FileOutputStream(file);
        OutputStreamWriter osw = new OutputStreamWriter(fos);
        osw.write(owner);
        osw.write("\n");
        osw.write(Long.toString(expiry));
        osw.write("\n");
        osw.write(key);
        osw.write("\n");
        osw.close();
        fos.close();
    }

    @Override
    public String toString() {
        return FsLockProvider.class.getName() + 
            this.configFile.toString();
    }
    /**
     * Holds the stream with its OS file lock; closing the stream also ends the lock.
     */
    static class StreamLockPair {
        FileOutputStream fos;
        FileLock lock;
    }
}
