package oracle.security.am.foundation.map.store;

import java.util.Collection;
import java.util.Map;

/**
 * MapStore - Represents a repository configured to store objects.
 * 
 */
public interface MapStore {
	
	/**
	 * Store the value for the specified key.
	 *
	 * @param key    the key of the entry to store
	 * @param value  the value to store
	 */
	void store(Object key, Object value);
	
	 /**
     * Store the values for a collection of keys.
     *
     * @param entries a map of the keys and values to store
     */
    void storeAll(Map entries);

    /**
     * Remove the mapping for the specified key from the store.
     *
     * @param key  the key of the entry to remove
     */
    void erase(Object key);

    /**
     * Remove the mappings for a collection of keys.
     *
     * @param keys  the collection of keys to remove mappings for
     */
    void eraseAll(Collection keys);

    /**
     * Returns the value keyed by the key provided.
     */
	Object load(Object key);	

}
