/*
 * Unchecked expression-building error; all its constructors forward to MapRuntimeException, which
 * resolves message ids against its bundle.
 */
package oracle.security.am.foundation.map.exceptions;

public class ExpressionBuilderException extends MapRuntimeException {

    private static final long serialVersionUID = 1L;

    public ExpressionBuilderException() {
        super();
    }

    /**
     * The params array fills the varargs slot, so its elements fill {0}, {1} in the message
     * pattern.
     */
    public ExpressionBuilderException(String messageId, Object[] params) {
        super(messageId, params);
    }

    public ExpressionBuilderException(Throwable cause, String messageId, Object[] params) {
        super(cause, messageId, params);
    }

    public ExpressionBuilderException(String messageId) {
        super(messageId);
    }

    public ExpressionBuilderException(String messageId, Throwable cause) {
        super(messageId, cause);
    }

    public ExpressionBuilderException(Throwable cause) {
        super(cause);
    }
}
