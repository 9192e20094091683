/*
 * Stand-in for the application server's management framework: here there is
 * no application server, so the platform is never the admin server.
 */
package oracle.as.jmx.framework;

public final class PortableMBeanFactory {

    private PortableMBeanFactory() {
    }

    public static PlatformSupport getEnvironmentPlatformSupport() {
        return new PlatformSupport() {
            public boolean isAdminServer() {
                return false;
            }
        };
    }
}
