package oracle.security.am.common.utilities.config;

/**
 * The SSO configuration that ConfigServiceHelper.getSSOConfig returns.
 */
public class SSOConfig {
}
