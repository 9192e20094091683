/*
 * Unchecked error whose msg acts as a message id, printed as-is when the bundle lacks it.
 */
package oracle.security.am.foundation.map.exceptions;

public class ExtractionException extends MapRuntimeException {

    private static final long serialVersionUID = 1L;

    public ExtractionException(String msg) {
        super(msg);
    }

    public ExtractionException(String msg, Throwable e) {
        super(msg, e);
    }

}
