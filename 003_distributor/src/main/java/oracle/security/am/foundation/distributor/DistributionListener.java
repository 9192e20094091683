package oracle.security.am.foundation.distributor;

/**
 * 
 * Interface defining a distribution listener.
 *
 */

public interface DistributionListener {
    /**
     * Method called to distribute the object.
     * 
     * @param distributable the distributed object
     */
    public void receiveDistribution(Distributable distributable);
}
