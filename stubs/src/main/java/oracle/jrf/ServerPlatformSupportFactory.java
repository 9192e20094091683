/*
 * Stand-in for the application server that hosts the library: here there is
 * no application server, so the platform is never the admin server and has no
 * domain configuration directory.
 */
package oracle.jrf;

public final class ServerPlatformSupportFactory {

    private static final ServerPlatformSupport NO_SERVER = new ServerPlatformSupport() {
        public boolean isAdminServer() {
            return false;
        }

        public String getDomainConfigDirectory() {
            return null;
        }
    };

    private ServerPlatformSupportFactory() {
    }

    public static ServerPlatformSupport getInstance() {
        return NO_SERVER;
    }
}
