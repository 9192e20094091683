package oracle.security.am.admin.config.util.locks;

/**
 * <p>
 * Lock interface abstracts the actual work of locking
 * or unlocking any given resource.
 * </p>
 * Example: 
 * <p>
 * <pre>
 * +-------------------------------------------------------+
 * |   ...                                                 |
 * |   try {                                               |
 * |      if (lock(...)) {                                 |
 * |          do useful work on locked resource            |
 * |      }                                                |
 * |      else {                                           |
 * |          throw exception or log error that locking    |
 * |          failed                                       |
 * |      }                                                |
 * |   }                                                   |
 * |   ...                                                 |
 * |   finally {                                           |
 * |      unlock(...)                                      |
 * |   }                                                   |
 * |   ...                                                 |
 * +-------------------------------------------------------+
 * </pre>
 * </p>
 * 
 */
public interface Lock {
    /**
     * Locks with no wait and no expiry.
     */
    public boolean lock (String key, String owner);
    /**
     * Returns true only when the lock was actually removed.
     */
    public boolean unlock (String key, String owner);
    /**
     * wait is in milliseconds; the lock does not expire.
     */
    public boolean lock (String key, String owner, long wait);
    /**
     * wait and expiry are in milliseconds; an expiry of 0 or less means the lock never expires.
     */
    public boolean lock (String key, String owner, long wait, long expiry);
}
