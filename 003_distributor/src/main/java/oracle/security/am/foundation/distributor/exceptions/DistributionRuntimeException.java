package oracle.security.am.foundation.distributor.exceptions;

/**
 * Unchecked exception for distribution failures; may wrap a cause.
 *
 */
public class DistributionRuntimeException extends RuntimeException {
    /**
     * Keeps the underlying cause so the original failure remains visible in the stack trace.
     */
    public DistributionRuntimeException(String string, Throwable throwable) {
        super(string, throwable);
    }
    
    public DistributionRuntimeException(String string) {
        super(string);
    }
}
