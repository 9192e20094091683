package oracle.security.am.foundation.mapimpl.coherence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.security.am.foundation.map.events.MapEvent;
import oracle.security.am.foundation.map.events.MapEventListener;
import oracle.security.am.foundation.map.util.MapstoreAdapter;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.MapListener;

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
	public int size() {
		return cache.size();
	}

	@Override
	public Collection values() {
		// A copy of the values at call time; changes to it never reach the cache.
		return new ArrayList<Object>(cache.values());
	}

	/**
	 * Waits as long as it takes for the key lock.
	 */
	@Override
	public boolean lock(Object key) {
		// -1 is the cache's wait-forever value.
		return cache.lock(key, -1);
	}

	/**
	 * A timeout of 0 waits as long as it takes; any other waits up to timeout
	 * milliseconds.
	 */
	@Override
	public boolean lock(Object key, long timeout) {
		// The cache reads 0 as "do not wait", so 0 is mapped to -1. A single try is therefore not
		// available through this method.
		return cache.lock(key, timeout == 0 ? -1 : timeout);
	}

	@Override
	public boolean unlock(Object key) {
		return cache.unlock(key);
	}

	/**
	 * Tells the listener of every insert, update and delete in the cache, on
	 * any node.
	 */
	@Override
	public void addMapListener(MapEventListener listener) {
		cache.addMapListener(new CacheListener(listener));
	}

	@Override
	public void removeMapListener(MapEventListener listener) {
		// A fresh wrapper finds the one that was added only because CacheListener equality goes by
		// the wrapped listener.
		cache.removeMapListener(new CacheListener(listener));
	}

	/**
	 * Hands the cache's events on to a MapEventListener; equal when their
	 * MapEventListeners are.
	 */
	private static class CacheListener implements MapListener {
		private final MapEventListener listener;

		CacheListener(MapEventListener listener) {
			this.listener = listener;
		}

		public void entryInserted(com.tangosol.util.MapEvent evt) {
			listener.objectCreated(toMapEvent(evt, MapEvent.MapEventType.CREATED));
		}

		public void entryUpdated(com.tangosol.util.MapEvent evt) {
			listener.objectUpdated(toMapEvent(evt, MapEvent.MapEventType.UPDATED));
		}

		public void entryDeleted(com.tangosol.util.MapEvent evt) {
			listener.objectDeleted(toMapEvent(evt, MapEvent.MapEventType.DELETED));
		}

		private static MapEvent toMapEvent(com.tangosol.util.MapEvent evt, MapEvent.MapEventType type) {
			// Only key, new value, old value and type are carried; the other fields are null or 0.
			return new MapEvent(null, evt.getKey(), evt.getNewValue(), evt.getOldValue(), type, 0, null, null);
		}

		/**
		 * removeMapListener needs this, because it passes a new wrapper for the same listener.
		 */
		@Override
		public boolean equals(Object obj) {
			return obj instanceof CacheListener && listener.equals(((CacheListener) obj).listener);
		}

		@Override
		public int hashCode() {
			return listener.hashCode();
		}
	}
}
