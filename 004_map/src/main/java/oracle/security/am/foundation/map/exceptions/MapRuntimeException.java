/*
 * Map-level unchecked exception that ties the inherited message lookup to one fixed bundle; its
 * constructors only forward to BaseRuntimeException.
 */
package oracle.security.am.foundation.map.exceptions;

import oracle.security.am.common.utilities.constant.Component;

public class MapRuntimeException extends BaseRuntimeException {

    private static final long serialVersionUID = 1L;

    public MapRuntimeException(Throwable cause) {
        super(cause);
    }

    public MapRuntimeException(String messageId, Throwable cause) {
        super(messageId, cause);
    }

    public MapRuntimeException(String messageId) {
        super(messageId);
    }

    public MapRuntimeException(Throwable cause, String messageId, Object... params) {
        super(cause, messageId, params);
    }

    public MapRuntimeException(String messageId, Object... params) {
        super(messageId, params);
    }

    public MapRuntimeException() {
        super();
    }

    @Override
    public String getBundleName() {
        // Message ids of this class and the subclasses shown here resolve against the bundle named
        // by Component.FNDA; a missing bundle or key leaves the raw id as the message.
        return Component.FNDA.m_resBundle;
    }
}
