package oracle.security.am.admin.config.util;

import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleDataSource;
import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/**
 * This Class manages JDBC connections for local RDBMS Store.
 */
public class DataConnectionUtility {
    private static final Logger logger =
        Logger.getLogger(Constants.LOG_COMPONENT,
                         LoggingResourceBundle.class.getName());
    private static final String CLASS =
        DataConnectionUtility.class.getName();
    /**
     * Instance constant, not used by the code in this class.
     */
    public final int DEFAULT_MAX_RETRY_ATTEMPTS = 3;

    protected String DB_URL = null;
    protected String DB_USERNAME = null;
    protected String DB_PASSWORD = null;
    protected String DSN = null;

    private final boolean isStandAloneDs;

    /**
     * This variable holds the autocommit of the connection to be obtained.
     */
    private boolean isAutoCommit;

    /**
     * Initialise global datasource
     */
    public DataConnectionUtility(String url, String user,
                                 char[] password) {
        // Standalone mode builds a fresh OracleDataSource from the URL and credentials on every
        // getConnection call.
        isStandAloneDs = true;
        isAutoCommit = true;
        DB_URL = url;
        DB_USERNAME = user;
        // A null array gives the string "null" here, not a null password.
        DB_PASSWORD = String.valueOf(password);
    }

    /**
     * Initialise container datasource looked up by the given name
     */
    public DataConnectionUtility(String dsn) {
        // Container mode looks the name up over JNDI on every getConnection call.
        isStandAloneDs = false;
        isAutoCommit = true;
        DSN = dsn;
    }

    /**
     * Get a DataSource connection
     *
     * @param dataSourceName
     * @return javax.sql.DataSource
     */
    public static DataSource getContainerDataSource(String dataSourceName) {
        // Returns null when the name is null or the lookup fails; only a lookup failure is logged.
        DataSource dataSource = null;
        if (dataSourceName != null) {
            try {
                InitialContext ic = new InitialContext();
                dataSource = (DataSource)ic.lookup(dataSourceName);
            } catch (NamingException e) {
                logger.log(Level.WARNING,
                           "Datasource {0} not found", dataSourceName);
            }
        }
        return dataSource;
    }

    /**
     * Get a connection
     *
     * @return Connection
     */
    public Connection getConnection() {
        // Returns null, never throws, when no data source or connection can be had; callers must
        // check for null.
        Connection con = null;
        try {
            DataSource dataSource =
                    isStandAloneDs ? getGlobalDataSource() : getContainerDataSource(DSN);
            if (dataSource == null) {
                logger.log(Level.WARNING,
                           "Failed to get Datasource");
            } else {
                con = dataSource.getConnection();
                // Autocommit is set per connection from the current flag, so a later setAutoCommit
                // only affects connections fetched after it.
                con.setAutoCommit(isAutoCommit);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Failed to get connection", e);
        }
        return con;
    }

    /**
     * Returns whether the connection executes queries in auto commit mode.
     *
     * @return boolean true iff the connection executes in auto commit mode
     *         otherwise return false.
     */
    public boolean getAutoCommit() {
        return isAutoCommit;
    }

    /**
     * Sets whether the connection executes queries in auto commit mode.
     *
     * @param autoCommit true iff the connection shall execute in auto commit
     * mode, otherwise set to false.
     */
    public void setAutoCommit(boolean autoCommit) {
        // Affects only connections obtained after this call.
        isAutoCommit = autoCommit;
    }

    /**
     * Get the global (standalone) DataSource built from the configured
     * URL and credentials.
     *
     * @return DataSource to the global DataSource
     * @throws ConfigurationException
     */
    protected DataSource getGlobalDataSource() {
        // A ConfigurationException thrown here is caught by getConnection and logged, which then
        // returns null.
        DataSource dataSource = null;
        try {
            OracleDataSource source = new OracleDataSource();
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("DB URL" + DB_URL + ":" + DB_USERNAME);
            }

            source.setURL(DB_URL);
            source.setUser(DB_USERNAME);
            source.setPassword(DB_PASSWORD);
            dataSource = source;
        } catch (Exception e) {
            ConfigurationException mre =
                new ConfigurationException(
                    "Failed to get standalone DataSource", e);
            logger.throwing(CLASS, "getGlobalDataSource", mre);
            throw mre;
        }
        return dataSource;
    }

    @Override
    public String toString() {
        // The password is never written here.
        StringBuilder buff = new StringBuilder();
        if (isStandAloneDs) {
            buff.append(" URL:");
            buff.append(DB_URL);
            buff.append(" Principal:");
            buff.append(DB_USERNAME);
        } else {
            buff.append("DSN:");
            buff.append(DSN);
        }
        return buff.toString();
    }

}
