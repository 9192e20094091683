/*
 * Unchecked search-provider error whose message-id lookup uses a per-instance bundle name,
 * starting at the Component.FNDA bundle.
 */
package oracle.security.am.foundation.map.exceptions;

import oracle.security.am.common.utilities.constant.Component;

public class SearchProviderException extends BaseRuntimeException {

    /**
     * getBundleName reads this on every getMessage or toString call, so setBundleName affects
     * later formatting.
     */
    private String bundleName = Component.FNDA.m_resBundle;
    
    public SearchProviderException(Throwable cause) {
        super(cause);
    }

    public SearchProviderException(Throwable cause, String messageId, Object... params) {
        super(cause, messageId, params);
    }

    /**
     * A lone String argument binds here with empty params.
     */
    public SearchProviderException(String messageId, Object... params) {
        super(messageId, params);
    }

    public SearchProviderException(String messageId, Throwable cause) {
        super(messageId, cause);
    }

    public SearchProviderException() {
        super();
    }

    @Override
    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(final String compBundleName) {
        bundleName = compBundleName;
    }
}
