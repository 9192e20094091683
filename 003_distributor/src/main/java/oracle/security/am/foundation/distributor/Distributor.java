/*
 * Declares a distributor that is set up from a settings map, accepts Distributable items, keeps
 * listener registrations and reports its current version, context and object.
 */
package oracle.security.am.foundation.distributor;

import java.io.Serializable;
import java.util.Map;

import oracle.security.am.foundation.distributor.exceptions.StaleDataException;

/**
 * 
 * Interface describing a distributor. Pass in settings to initialize the
 * distributor.
 *
 */
public interface Distributor {
    public void init(Map<String, Object> settings);
    /**
     * Stale input is rejected with StaleDataException, which carries the distributor's current
     * version.
     */
    public void distribute(Distributable o) throws StaleDataException;
    public void addDistributionListener(DistributionListener listener);
    public void removeDistributionListener(DistributionListener listener);
    public int getCurrentVersion();   
    public String getCurrentContext();
    public Serializable getCurrentObject();
}
