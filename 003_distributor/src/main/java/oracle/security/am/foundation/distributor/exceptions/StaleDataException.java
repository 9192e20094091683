package oracle.security.am.foundation.distributor.exceptions;

/**
 * Exception thrown when the data is stale.  The current version is returned
 * to the caller.
 * 
 *
 */
public class StaleDataException extends Exception {
    /**
     * Version held by the distributor when the stale data was rejected.
     */
    private int currentVersion;
    
    /**
     * Callers can read getCurrentVersion to resubmit against the newer version.
     */
    public StaleDataException(String msg, int theCurrentVersion) {
        super(msg);
        currentVersion = theCurrentVersion;
    }
    
    public StaleDataException(String msg, int theCurrentVersion, Throwable t){
        super(msg, t);
        currentVersion = theCurrentVersion;
    }
    
    public int getCurrentVersion(){
        return currentVersion;
    }
}
