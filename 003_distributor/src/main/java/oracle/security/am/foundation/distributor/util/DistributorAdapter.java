/*
 * Gives every Distributor method an empty body or fixed default and keeps no state, so registered
 * listeners and distributed items are dropped; subclasses inherit whichever defaults they do not
 * override.
 */
package oracle.security.am.foundation.distributor.util;

import java.io.Serializable;
import java.util.Map;

import oracle.security.am.foundation.distributor.Distributable;
import oracle.security.am.foundation.distributor.DistributionListener;
import oracle.security.am.foundation.distributor.Distributor;
import oracle.security.am.foundation.distributor.exceptions.StaleDataException;

/**
 * 
 * Simple Adapter implementation to make getting started with Distributor implementations easier. This implementation does
 * nothing.
 * 
 *
 */
public class DistributorAdapter implements Distributor {
    @Override
    public void init(Map<String, Object> settings) {
        // NO-OP
    }

    /**
     * Accepts any item without a version check, so StaleDataException is never thrown here.
     */
    @Override
    public void distribute(Distributable o) throws StaleDataException {
        // NO-OP

    }

    @Override
    public void addDistributionListener(DistributionListener listener) {
        // NO-OP
    }

    @Override
    public void removeDistributionListener(DistributionListener listener) {
        // NO-OP
    }

    @Override
    public int getCurrentVersion() {
        // Reports version 0 regardless of what was distributed.
        return 0;
    }

    /**
     * Context and object stay null until a subclass overrides these getters.
     */
    @Override
    public String getCurrentContext() {
        return null;
    }

    @Override
    public Serializable getCurrentObject() {
        return null;
    }
}
