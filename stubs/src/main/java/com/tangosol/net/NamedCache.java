/*
 * Stand-in for the data grid's named cache: an in-process map with per-key
 * locks owned by the locking thread, and listeners told of inserts, updates
 * and deletes.
 */
package com.tangosol.net;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import com.tangosol.util.MapEvent;
import com.tangosol.util.MapListener;

public class NamedCache extends AbstractMap<Object, Object> {

    private final ConcurrentMap<Object, Object> entries = new ConcurrentHashMap<Object, Object>();
    /**
     * Locks hold in this JVM only; Coherence key locks hold across the cluster.
     */
    private final ConcurrentMap<Object, ReentrantLock> locks = new ConcurrentHashMap<Object, ReentrantLock>();
    private final List<MapListener> listeners = new CopyOnWriteArrayList<MapListener>();

    NamedCache() {
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Object put(Object key, Object value) {
        Object old = entries.put(key, value);
        fire(old == null ? MapEvent.ENTRY_INSERTED : MapEvent.ENTRY_UPDATED, key, old, value);
        return old;
    }

    public Object remove(Object key) {
        Object old = entries.remove(key);
        if (old != null) {
            fire(MapEvent.ENTRY_DELETED, key, old, null);
        }
        return old;
    }

    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }

    /**
     * Locks the key for the calling thread: wait -1 waits as long as it
     * takes, 0 tries once, more waits up to that many milliseconds.
     */
    public boolean lock(Object key, long wait) {
        ReentrantLock lock = locks.computeIfAbsent(key, k -> new ReentrantLock());
        if (wait < 0) {
            lock.lock();
            return true;
        }
        try {
            return lock.tryLock(wait, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Unlocks the key; only the thread that holds the lock can. */
    public boolean unlock(Object key) {
        ReentrantLock lock = locks.get(key);
        if (lock == null || !lock.isHeldByCurrentThread()) {
            return false;
        }
        lock.unlock();
        return true;
    }

    public void addMapListener(MapListener listener) {
        listeners.add(listener);
    }

    public void removeMapListener(MapListener listener) {
        listeners.remove(listener);
    }

    private void fire(int id, Object key, Object oldValue, Object newValue) {
        MapEvent event = new MapEvent(this, id, key, oldValue, newValue);
        for (MapListener listener : listeners) {
            if (id == MapEvent.ENTRY_INSERTED) {
                listener.entryInserted(event);
            } else if (id == MapEvent.ENTRY_UPDATED) {
                listener.entryUpdated(event);
            } else {
                listener.entryDeleted(event);
            }
        }
    }
}
