package oracle.security.am.foundation.distributor.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.security.am.foundation.distributor.Distributable;
import oracle.security.am.foundation.distributor.DistributionListener;
import oracle.security.am.foundation.distributor.exceptions.StaleDataException;
import oracle.security.am.foundation.distributor.util.Constants;
import oracle.security.am.foundation.distributor.util.DistributorAdapter;
import oracle.security.am.foundation.map.SearchableMap;
import oracle.security.am.foundation.map.events.MapEvent;
import oracle.security.am.foundation.map.events.MapEventListener;
import oracle.security.am.foundation.mapimpl.coherence.CoherenceMapImpl;

/**
 * 
 * Distributor that keeps the newest distributable in the shared map of its
 * namespace, so that every instance on every node answers the same current
 * version, context and object, and that tells its listeners of each new
 * distributable through the map's events.
 *
 */
public class MapStoreDistributor extends DistributorAdapter {

    /**
     * Key of the current distributable in the shared map.
     */
    private static final String CURRENT = "CurrentDistributable";

    /**
     * All state lives in the shared map; an instance keeps only the handle.
     */
    private SearchableMap map;

    /**
     * Created by GenericFactory with the settings of its implementation entry.
     */
    public MapStoreDistributor(Map<String, Object> settings) {
        init(settings);
    }

    /**
     * Opens the shared map of the namespace that the settings name, or of
     * the default distribution namespace.
     */
    @Override
    public void init(Map<String, Object> settings) {
        // Without a namespace setting, the default distribution namespace is used.
        Object namespace = settings.get(Constants.NAMESPACE);
        Map<String, Object> mapSettings = new HashMap<String, Object>();
        mapSettings.put(CoherenceMapImpl.CACHE_NAMESPACE,
                        namespace == null ? Constants.DISTRIBUTION_NAMESPACE : namespace);
        map = new CoherenceMapImpl(mapSettings);
    }

    /**
     * Keeps the distributable if its version is above the current one.
     */
    @Override
    public void distribute(Distributable o) throws StaleDataException {
        // The key is held from the version check to the put, so no other distribute holding this
        // lock can write in between.
        map.lock(CURRENT);
        try {
            int current = getCurrentVersion();
            // An equal version is stale too. The empty map answers 0, so the first version must be
            // at least 1.
            if (o.getVersion() <= current) {
                throw new StaleDataException("Version " + o.getVersion() + " is not above the distributed version " + current,
                                             current);
            }
            // Stored as a Current, so the map holds only this class and not the caller's
            // Distributable type.
            map.put(CURRENT, new Current(o.getContext(), o.getVersion(), o.getData()));
        } finally {
            map.unlock(CURRENT);
        }
    }

    @Override
    public void addDistributionListener(DistributionListener listener) {
        map.addMapListener(new MapListener(listener));
    }

    @Override
    public void removeDistributionListener(DistributionListener listener) {
        // A new wrapper can remove the old one because MapListener equality follows the wrapped
        // listener.
        map.removeMapListener(new MapListener(listener));
    }

    @Override
    public int getCurrentVersion() {
        Current current = (Current)map.get(CURRENT);
        // 0 until anything has been distributed.
        return current == null ? 0 : current.getVersion();
    }

    @Override
    public String getCurrentContext() {
        Current current = (Current)map.get(CURRENT);
        return current == null ? null : current.getContext();
    }

    @Override
    public Serializable getCurrentObject() {
        Current current = (Current)map.get(CURRENT);
        return current == null ? null : current.getData();
    }

    /**
     * The distributable kept in the shared map.
     */
    private static class Current implements Distributable, Serializable {
        /**
         * Serializable because instances are kept in the shared map.
         */
        private static final long serialVersionUID = 1L;
        private final String context;
        private final int version;
        private final Serializable data;

        Current(String context, int version, Serializable data) {
            this.context = context;
            this.version = version;
            this.data = data;
        }

        public String getContext() {
            return context;
        }

        public int getVersion() {
            return version;
        }

        public Serializable getData() {
            return data;
        }
    }

    /**
     * Hands each new distributable in the shared map on to a
     * DistributionListener; equal when their DistributionListeners are.
     */
    private static class MapListener implements MapEventListener {
        private final DistributionListener listener;

        MapListener(DistributionListener listener) {
            this.listener = listener;
        }

        public void objectCreated(MapEvent event) {
            // Only creates and updates are passed on; each event carries the Current that was put.
            listener.receiveDistribution((Current)event.getObject());
        }

        public void objectUpdated(MapEvent event) {
            listener.receiveDistribution((Current)event.getObject());
        }

        /**
         * Deletes and reads are not passed on.
         */
        public void objectDeleted(MapEvent event) {
        }

        public void objectRead(MapEvent event) {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof MapListener && listener.equals(((MapListener)obj).listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
