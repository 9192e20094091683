/*
 * Exposes an item's context, integer version and serializable payload for distribution.
 */
package oracle.security.am.foundation.distributor;

import java.io.Serializable;

public interface Distributable {
    public String getContext();
    public int getVersion();
    public Serializable getData();
}
