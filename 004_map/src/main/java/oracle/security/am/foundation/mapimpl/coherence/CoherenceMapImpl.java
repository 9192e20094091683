package oracle.security.am.foundation.mapimpl.coherence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.security.am.foundation.map.util.MapstoreAdapter;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

/**
 * A SearchableMap over the cluster cache named by the SmeCacheNamespace
 * setting. Every map on the same namespace, on any node, sees the same
 * entries and the same key locks.
 */
public class CoherenceMapImpl extends MapstoreAdapter {

	/**
	 * Key of the cache name in the settings.
	 */
	public static final String CACHE_NAMESPACE = "SmeCacheNamespace";

	private final NamedCache cache;

	/**
	 * Created by GenericFactory with the settings of its implementation entry.
	 */
	public CoherenceMapImpl(Map<String, Object> settings) {
		this.cache = CacheFactory.getCache((String) settings.get(CACHE_NAMESPACE));
	}

	@Override
	public Object get(Object key) {
		return cache.get(key);
	}

	@Override
	public Object put(Object key, Object value) {
		return cache.put(key, value);
	}

	@Override
	public Object remove(Object key) {
		return cache.remove(key);
	}

	@Override
	public Collection values() {
		return new ArrayList<Object>(cache.values());
	}

	/**
	 * Waits as long as it takes for the key lock.
	 */
	@Override
	public boolean lock(Object key) {
		return cache.lock(key, -1);
	}

	/**
	 * A timeout of 0 waits as long as it takes; any other waits up to timeout
	 * milliseconds.
	 */
	@Override
	public boolean lock(Object key, long timeout) {
		return cache.lock(key, timeout == 0 ? -1 : timeout);
	}

	@Override
	public boolean unlock(Object key) {
		return cache.unlock(key);
	}
}
