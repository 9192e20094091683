package oracle.security.am.common.utilities.log;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;

/**
 * Hands out the java.util.logging Logger of a component: named by its logger
 * name and localized through its logging resource bundle where that bundle
 * exists.
 */
public final class OAMLogger {

    private OAMLogger() {
    }

    /**
     * Returns the logger of the given component. A component whose bundle
     * cannot be found gets a logger without a bundle.
     */
    public static Logger getLogger(Component component) {
        try {
            // Logger.getLogger with a bundle name throws MissingResourceException when the bundle
            // cannot be found.
            return Logger.getLogger(component.m_loggerName, component.m_resBundle);
        } catch (MissingResourceException e) {
            // Same named logger, only without a bundle.
            return Logger.getLogger(component.m_loggerName);
        }
    }
}
