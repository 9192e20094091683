package oracle.security.am.foundation.distributor.util;

/**
 * 
 * Constants used by the Distributor package.
 * 
 */

public final class Constants {

    /**
     * Key to the distributor implementations in the DeployedComponent 
     */
    public static final String MAP_OF_IMPLEMENTATIONS =
        "/DeployedComponent/Server/NGAMServer/Profile/DistributorImplementations";
    
    
    /**
     * Key to the namespace for the distributor implementation.
     */

    public static final String NAMESPACE =
        "Namespace";


    /**
     * The distribution namespace.
     */
    public static final String DISTRIBUTION_NAMESPACE = "oracle.security.am.distributor";

    
}
