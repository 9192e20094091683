package oracle.security.am.admin.config;

/**
 * Unchecked exception for failures in reading, writing or locking the
 * configuration.
 */
public class ConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConfigurationException(String msg) {
        super(msg);
    }

    /**
     * Keeps the failure that caused it, so its stack trace stays attached.
     */
    public ConfigurationException(String msg, Throwable t) {
        super(msg, t);
    }
}
