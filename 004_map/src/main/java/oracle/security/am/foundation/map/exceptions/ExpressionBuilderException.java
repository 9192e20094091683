package oracle.security.am.foundation.map.exceptions;

public class ExpressionBuilderException extends MapRuntimeException {

    private static final long serialVersionUID = 1L;

    public ExpressionBuilderException() {
        super();
    }

    /**
     * The plain array is passed as the varargs of the parent, so each element becomes one format
     * parameter.
     */
    public ExpressionBuilderException(String string, Object[] objects) {
        super(string, objects);
    }

    public ExpressionBuilderException(Throwable throwable, String string, Object[] objects) {
        super(throwable, string, objects);
    }

    public ExpressionBuilderException(String string) {
        super(string);
    }

    /**
     * The string is treated as a message id, looked up in the map component bundle.
     */
    public ExpressionBuilderException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public ExpressionBuilderException(Throwable throwable) {
        super(throwable);
    }
}
