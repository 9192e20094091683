package oracle.security.am.foundation.map.query;

/**
 * Interface to mark an implementation as being capable of getting the last
 * access time for a Map object.
 */
public interface FastAccess {

    /**
     * Returns the last access time for the specified Map key
     * 
     * @param key
     *            the key to get the last access time for
     * 
     * @return the last access time as a long
     */
    public long getLastAccess(Object key);
}
