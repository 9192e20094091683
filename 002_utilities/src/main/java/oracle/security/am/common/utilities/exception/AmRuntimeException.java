package oracle.security.am.common.utilities.exception;

/**
 * Unchecked exception of the common utilities; wraps the failure that caused it.
 */
public class AmRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * As with RuntimeException(Throwable), the message is the cause's toString.
     */
    public AmRuntimeException(Throwable cause) {
        super(cause);
    }
}
