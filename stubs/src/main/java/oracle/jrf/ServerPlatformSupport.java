/*
 * Stand-in for the application server that hosts the library: the platform
 * support of the server it runs in.
 */
package oracle.jrf;

public interface ServerPlatformSupport {

    boolean isAdminServer();

    /** The domain configuration directory, or null when there is none. */
    String getDomainConfigDirectory();
}
