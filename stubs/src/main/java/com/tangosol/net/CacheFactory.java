/*
 * Stand-in for the data grid's cache factory: in-process named caches, one per
 * name, shared by everything in this JVM.
 */
package com.tangosol.net;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class CacheFactory {

    private static final ConcurrentMap<String, NamedCache> CACHES = new ConcurrentHashMap<String, NamedCache>();

    private CacheFactory() {
    }

    /**
     * Unlike Coherence, joins no cluster.
     */
    public static NamedCache getCache(String name) {
        NamedCache cache = CACHES.get(name);
        if (cache == null) {
            NamedCache created = new NamedCache();
            cache = CACHES.putIfAbsent(name, created);
            if (cache == null) {
                cache = created;
            }
        }
        return cache;
    }
}
