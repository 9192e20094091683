package oracle.security.am.foundation.distributor.exceptions;

/**
 * Unchecked exception for distribution failures; may wrap a cause.
 *
 */
public class DistributionRuntimeException extends RuntimeException {
    /**
     * Keeps the underlying cause so the original failure remains visible in the stack trace.
     */
    public DistributionRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public DistributionRuntimeException(String message) {
        super(message);
    }
}
