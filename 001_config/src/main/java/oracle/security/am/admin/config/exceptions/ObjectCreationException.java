package oracle.security.am.admin.config.exceptions;

import oracle.security.am.admin.config.ConfigurationException;

/**
 * Object Creation Exception.
 * To be used for reporting errors of inability to instantiated a
 * class, retrieving anything via reflection.
 */
public class ObjectCreationException extends ConfigurationException {

    /**
     * Constructor.
     * @param msg error message
     */
    public ObjectCreationException(String msg) {
        // Keeps only the message; use the two-argument constructor when an underlying cause should
        // travel with the error.
        super(msg);
    }

    /**
     * Constructor.
     * @param msg error message
     * @param t inner Throwable
     */
    public ObjectCreationException(String msg, Throwable t) {
        // The inner Throwable becomes the cause, so reflection failures stay visible in the stack
        // trace.
        super(msg, t);
    }

}
