/*
 * Stand-in for the application server's management framework: the platform
 * the library runs on.
 */
package oracle.as.jmx.framework;

public interface PlatformSupport {

    boolean isAdminServer();
}
