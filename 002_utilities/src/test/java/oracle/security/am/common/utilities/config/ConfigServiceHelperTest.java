/*
 * Checks that ConfigServiceHelper.getInstance loads the server adapter class by its name and
 * returns the same instance on each call.
 */
package oracle.security.am.common.utilities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ConfigServiceHelperTest {

    @Test
    public void loadsTheServerAdapter() {
        ConfigServiceHelper helper = ConfigServiceHelper.getInstance();
        assertEquals("oracle.security.am.engines.common.adapters.ConfigServiceHelperImpl", helper.getClass().getName());
        assertSame(helper, ConfigServiceHelper.getInstance());
    }
}
