/*
 * DbStore keeps configuration elements in one database table keyed by id and version, writing each
 * element as bytes and reading it back from a Blob. init builds every SQL string once from the
 * table name. The public store and load methods get a connection from the data connection utility
 * and hand it to overloads that take a connection. load(Object, Connection) returns a typed column
 * list when the key's additional attributes hold SELECT_FIELDS, and otherwise returns the parsed
 * element; store uses that first path with existsMap to choose between insert and update. A key
 * version of -1 selects the row with the highest version for that id, and the bulk store and erase
 * operations throw UnsupportedOperationException.
 */
package oracle.security.am.admin.config.util.store;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.DataConnectionUtility;
import oracle.security.am.admin.config.util.observable.DbStoreChangeDetector;
import oracle.security.am.admin.config.util.observable.Detectable;
import oracle.security.am.admin.config.util.observable.StoreChangeDetector;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.store.MapStore;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.xml.ConfigurationHandler;

/**
 * Database-backed configuration store.
 * 
 */
public class DbStore implements MapStore, Detectable{
    
    private static final String CLASS = DbStore.class.getName();

    private static final Logger logger = Logger.getLogger("oracle.oam.config",
    LoggingResourceBundle.class.getName());

    /**
     * The surrounding spaces do no harm in the SQL built by init, because every concatenation
     * there already supplies its own separators.
     */
    public static final String DEFAULT_TABLE_NAME = " IDM_OBJECT_STORE ";
    

    /**
     * Key in a ConfigKey's additional attributes whose value is a select list with its FROM part,
     * such as "select a, b from T"; getSelectSQL appends the where clause to it, and its presence
     * sends load to loadCustomObject.
     */
    public static final String SELECT_FIELDS = "SELECT_FIELDS";

    /**
     * Key whose value is a comma-separated list of type tokens, one per selected column in column
     * order; for example "INT,TIMESTAMP" makes extractObject read column 1 with getInt and column
     * 2 with getTimestamp.
     */
    public static final String FIELD_TYPES = "FIELD_TYPES";
    
    public static final String FIELD_TYPE_INT = "INT";
    
    public static final String FIELD_TYPE_TIMESTAMP = "TIMESTAMP";
    
    /**
     * Token for a column read with getString.
     */
    public static final String FIELD_TYPE_STRING = "CHAR_1";
    
    
    private String standardSelectList;

    /**
     * Binds value, update_time, id and version in that order, which is the order store's index
     * counter follows.
     */
    private String storeUpdateSqlStr;

    /**
     * Binds in the same order as the update except that create_time is inserted second, so store
     * can use one increasing index for both statements.
     */
    private String storeInitialInsertSqlStr;

    private String loadSqlStr;

    private String loadSqlClauseStr;

    private String loadLatestSqlStr;

    /**
     * The id appears twice, once for the outer query and once for the max(version) subquery, and
     * executeLoadStatement binds both.
     */
    private String loadLatestSqlClauseStr;

    private String loadAllIdsSqlStr;

    private String keysSqlStr;
    
    private String tableName;
    
    private DataConnectionUtility dbUtility;
    
    /**
     * Attribute set store uses to check for an existing row: it selects the constant '1' and reads
     * it as a string, so the check returns a one-element list when the row exists and null when it
     * does not.
     */
    private Map<String, String> existsMap = new HashMap<String,String>();


    /**
     * Constructor of this class.
     * @param tableName
     * @param dcu
     */
    public DbStore(String tableName, DataConnectionUtility dcu) {
        // init only builds SQL and does not touch dbUtility, so it can run before dbUtility is
        // assigned.
        init(tableName);
        this.dbUtility = dcu;
    }

    public DbStore(DataConnectionUtility dcu) {
        this(DEFAULT_TABLE_NAME, dcu);
    }

    
    /**
     * Initialize a store with seed data, and table name.
     * @param tName
     */
    private void init(String tName) {
        // A null table name falls back to the default table.
        this.tableName = tName == null ? DEFAULT_TABLE_NAME : tName;
        standardSelectList = "SELECT id, version, create_time, update_time, value FROM "
            + tableName;
        storeUpdateSqlStr = "UPDATE "
            + tableName
            + " SET value = ?, update_time = ? where id = ? and version = ?";
        storeInitialInsertSqlStr = "INSERT INTO "
            + tableName
            + " (value, create_time, update_time, id, version) VALUES (?,?,?,?,?)";
        loadSqlClauseStr = " where id = ? and version = ?";
        loadSqlStr = standardSelectList + loadSqlClauseStr;
        loadLatestSqlClauseStr = " where id = ? and version = (select max(version) from "
            + tableName + " where id = ?)";
        loadLatestSqlStr = standardSelectList + loadLatestSqlClauseStr;
        loadAllIdsSqlStr = standardSelectList + " WHERE id = ?";
        keysSqlStr = "SELECT id FROM " + tableName;
        
        // Gives existsMap both attributes that extractObject requires: one selected column and one
        // matching type token.
        existsMap.put(SELECT_FIELDS,"select '1' from "+tableName);
        existsMap.put(FIELD_TYPES, FIELD_TYPE_STRING);

        if (logger.isLoggable(Level.FINER)) {
            logger.finer("updatesql:" + storeUpdateSqlStr);
            logger.finer("Insertsql:" + storeInitialInsertSqlStr);
            logger.finer("loadsql:" + loadSqlStr);
            logger.finer("load latest sql:" + loadLatestSqlStr);
            logger.finer("load all versions sql:" + loadAllIdsSqlStr);
            logger.finer("keysSQLStr:" + keysSqlStr);
        }
    }
    
    /**
     * Store a <code>key</code>-<code>value</code> pair using a connection
     * obtained from the data connection utility.
     *
     * @param key - a {@link ConfigKey}.
     * @param value - the {@link OMElement} to store.
     *
     */
    public void store(Object key, Object value) {
        final String method = "store";
        if (logger.isLoggable(Level.FINER)) {
            Object parArr[] = { key };
            logger.entering(CLASS, "store", parArr);
        }

        Connection con = null;
        Throwable thE = null;
        boolean connectionClosed = false;
        try {
            //Get run time DB connection
            con = this.dbUtility.getConnection();
            // With a null connection nothing is stored and no error is raised.
            if (con != null) {
                this.store(key, value, con);
                // The three-argument store closes the connection itself on success, so this flag
                // stops the finally block from closing it a second time.
                connectionClosed = true;
            }
        } catch (Throwable e) {
            String msg = LoggingResourceBundle.get("OAMSSA-08013");
            ConfigurationException mre = new ConfigurationException(msg, e);
            logger.throwing(CLASS, method, mre);
            throw mre;
        } finally {
            try {
                // The connection is closed here only when the three-argument store threw before
                // its own close.
                if (!connectionClosed && con != null) {
                    con.close();
                }
            } catch (SQLException e) {
                // A close failure thrown from this finally block replaces any
                // ConfigurationException already thrown from the try block.
                thE = (thE != null) ? thE : e;

                MapRuntimeException mre = null;
                if (thE instanceof MapRuntimeException) {
                    mre = (MapRuntimeException) thE;
                } else {
                    mre = new MapRuntimeException(thE);
                }
                logger.throwing(CLASS, "store", mre);
                throw mre;
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS, "store");
        }

    }
    
    /**
     * Store a <code>key</code>-<code>value</code> pair in the CoreStorage.
     * @param oKey
     * @param oValue
     * @param con
     * @throws Exception
     */
    public void store(Object oKey, Object oValue, Connection con)
    throws Exception {

        long startTimeLong=0;
        if (logger.isLoggable(Level.FINE)) {
          startTimeLong = System.currentTimeMillis();
        }
        
        // The key must be a ConfigKey, or this cast throws ClassCastException.
        ConfigKey key = (ConfigKey)oKey;
        Map<String, String> currentMap = key.getAdditionalAttributes();
        // The caller's attributes are swapped for existsMap so that load only checks whether the
        // row exists, and the finally block puts them back even if the check throws.
        key.setAdditionalAttributes(existsMap);
        boolean isNew = false;
        try {
            // isNew is true when the check finds no row for this id and version.
            isNew = this.load(oKey, con) == null;
        } finally {
            key.setAdditionalAttributes(currentMap);
        }
        //Prepare attributes for insert/update//
        Timestamp currentTime = new java.sql.Timestamp(new Date().getTime());

        //Decide to insert or update the storage//
        PreparedStatement stmt = null;
        if (isNew) { /* Brand new object */
            stmt = con.prepareStatement(this.storeInitialInsertSqlStr);
        } else { /* update prev version */
            stmt = con.prepareStatement(this.storeUpdateSqlStr);
        }

        //Set attrs (use single int counter)//
        int i = 0;
 
        //Set value//
        //Get byte array from the Object
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The bytes are framed by ObjectOutputStream, and loadConfigObject reads them back through
        // ObjectInputStream, so the two sides must keep the same framing.
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        StoreUtil.omToStream(oos, (OMElement) oValue);
        oos.flush();
        
        // The index gives insert positions value=1, create_time=2, update_time=3, id=4, version=5,
        // and update positions value=1, update_time=2, id=3, version=4.
        i++;
        stmt.setBytes(i, bos.toByteArray());
        
        //Set create_time if its a new object
        if (isNew) {
            i++;
            stmt.setTimestamp(i, currentTime);
        } 

        //Set update_time//
        i++;
        stmt.setTimestamp(i, currentTime);

        //Set id//
        i++;
        stmt.setString(i, key.getId());

        //Set version//
        i++;
        stmt.setInt(i, key.getVersion());

        //Execute the insert or update
        stmt.executeUpdate();

        stmt.close();
        // The connection is closed here, which the two-argument store relies on through its
        // connectionClosed flag.
        con.close();
        
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Time (ms) to store key " + oKey + ":" + (System.currentTimeMillis() - startTimeLong));
        }
    }


    /**
     * Storing multiple configurations is not supported.
     *
     */
    public void storeAll(Map map) {
        // storeAll, erase and eraseAll are all rejected; this store only writes one key at a time.
        throw new UnsupportedOperationException(
        "Store of multple configurations not supported");
    }

    /* (non-Javadoc)
     * @see oracle.security.am.foundation.map.store.MapStore#erase(java.lang.Object)
     */
    public void erase(Object key) {
        throw new UnsupportedOperationException(
        "Delete of configuration not supported");     
    }

    /* (non-Javadoc)
     * @see oracle.security.am.foundation.map.store.MapStore#eraseAll(java.util.Collection)
     */
    public void eraseAll(Collection keys) {
        throw new UnsupportedOperationException(
        "Delete of configuration not supported");     
    }

    /**
     * Retrieve a value associated with given <code>key</code>.
     *
     * @param key - a {@link ConfigKey}.
     * @return the stored value, or null if none was found.
     *
     */
    public Object load(Object key) {
        final String method = "load";

        Object oValue = null;

        Throwable thE = null;
        Connection con = null;
        boolean connectionClosed = false;

        try {
            
            long startTimeLong = 0;
            if (logger.isLoggable(Level.FINE)) {
                startTimeLong = System.currentTimeMillis();
            }
            
            //Get run time DB connection
            con = this.dbUtility.getConnection();
            // With a null connection the result is null.
            if (con != null) {
                oValue = this.load(key, con);
                con.close();
            }
            // The connection was already closed in the lines above, so finally must not close it
            // again.
            connectionClosed = true;
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Time (ms) to load key " + key + ":" + 
                        (System.currentTimeMillis() - startTimeLong));
            }
        } catch (Exception e) {
            thE = e;
            String msg = LoggingResourceBundle.get("OAMSSA-08015");
            ConfigurationException mre = new ConfigurationException(msg, e);
            logger.throwing(CLASS, method, mre);
            throw mre;
        } finally {
            try {
                // The connection is closed here only when an exception skipped the close inside
                // the try block.
                if (!connectionClosed && con != null) {
                    con.close();
                }
            } catch (SQLException e) {
                thE = (thE != null) ? thE : e;

                ConfigurationException mre = null;
                if (thE instanceof MapRuntimeException) {
                    mre = (ConfigurationException) thE;
                } else {
                    String msg = LoggingResourceBundle.get("OAMSSA-08015");
                    mre = new ConfigurationException(msg, thE);
                }
                logger.throwing(CLASS, method, mre);
                throw mre;
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS, method);
        }
        return oValue;
    }

    /**
     * Retrieve a value associated with given <code>key</code>.
     * @param key
     * @param con
     * @return the custom field list or the configuration element
     * @throws Exception
     */
    protected Object load(Object key, Connection con)
    throws Exception {

        ConfigKey oKey = (ConfigKey) key;
        Object result = null;
        Map additionalAttrs = oKey.getAdditionalAttributes();
        // Keys that carry SELECT_FIELDS get a typed column list, and all other keys get the stored
        // element.
        if (additionalAttrs != null && additionalAttrs.containsKey(SELECT_FIELDS) ) {
            result = loadCustomObject(con, oKey);
        } else {
            result = this.loadConfigObject(con, oKey);
        }
        return result;
    }

    /**
     * @param con
     * @param oKey
     * @return
     * @throws ConfigurationException
     * @throws SQLException
     */
    private Object loadCustomObject(Connection con, ConfigKey oKey)
    throws SQLException {

        // Builds the SQL from the caller's select list plus the single-version or latest-version
        // clause.
        String fields = getSelectSQL(oKey);
        
        final String method = "loadCustomObject";
        
        Object result = null;
        //Prepare a query and run it
        PreparedStatement stmt = con.prepareStatement(fields);
        ResultSet rslt = executeLoadStatement(stmt, oKey);

        // Should only be one row with this id@version
        if (rslt.next()) {

            result = extractObject(rslt, oKey);
            if (rslt.next()) {
                String msg = MessageFormat.format("Duplicate rows found", oKey);
                ConfigurationException e = new ConfigurationException(
                msg);
                logger.throwing(CLASS, method, e);
                throw e;
            }
        }

        stmt.close();
        return result;
    }

    /**
     * @param rslt
     * @param oKey
     * @return
     * @throws SQLException
     */
    private List<?> extractObject(ResultSet rslt, ConfigKey oKey) throws SQLException {
        List resultList = new ArrayList();
        // FIELD_TYPES must be present whenever SELECT_FIELDS is, and its token count should match
        // the number of selected columns.
        String types = (String)oKey.getAdditionalAttributes().get(FIELD_TYPES);
        int indx = 0;
        // Tokens are not trimmed, so "INT, TIMESTAMP" fails on " TIMESTAMP"; with existsMap the
        // single "CHAR_1" token gives getString(1), for example ["1"].
        for (String type : types.split(",")) {
            if (type.equals(FIELD_TYPE_INT)) {
                indx ++;
                resultList.add(rslt.getInt(indx));
            } else if (type.equals(FIELD_TYPE_TIMESTAMP)) {
                indx ++;
                resultList.add(rslt.getTimestamp(indx));
            } else if (type.equals(FIELD_TYPE_STRING)) {
                indx ++;
                resultList.add(rslt.getString(indx));
            } else {
                // Any unknown token stops extraction with a ConfigurationException.
                throw new ConfigurationException("Unsupported datatype requested");
            }
        }
        
        return resultList;        
    }

    /**
     * @param oKey
     * @return
     */
    private String getSelectSQL(ConfigKey oKey) {
        Map<String, String> attrs = oKey.getAdditionalAttributes();
        
        String fields = attrs.get(SELECT_FIELDS);
        // This covers SELECT_FIELDS being present but mapped to null, which falls back to a
        // constant select over the table.
        if (fields == null) {
            fields = "select 1 from "+ this.tableName;
        } 
        
        // Example: with existsMap and version 3 this gives "select '1' from  IDM_OBJECT_STORE
        // where id = ? and version = ?".
        String selectSQL = fields + (oKey.getVersion() == -1 ? this.loadLatestSqlClauseStr : this.loadSqlClauseStr);
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.finest("SELECT SQL:"+selectSQL);
        }
        return selectSQL;
    }

    /**
     * @param stmt
     * @param oKey
     * @return
     * @throws SQLException
     */
    private ResultSet executeLoadStatement(PreparedStatement stmt, ConfigKey oKey) throws SQLException {
        // Both clause forms take exactly two parameters, and the id is always the first.
        stmt.setString(1, oKey.getId());

        if (oKey.getVersion() == -1) {
            // For the latest-version form the second parameter is the id again, used by the
            // max(version) subquery.
            stmt.setString(2, oKey.getId());
        } else {
            stmt.setInt(2, oKey.getVersion());
        }
        
        return  stmt.executeQuery();
    }

    /**
     * @param con
     * @param oKey
     * @return
     * @throws Exception
     */
    private Object loadConfigObject(Connection con, ConfigKey oKey)
    throws Exception {
        final String method = "loadConfigObject";

        Object oValue = null;
        Object result = null;
        // Prepare the select to do the load.//
        PreparedStatement stmt = null;

        // Version -1 loads the row with the highest version for the id, and any other version
        // loads that exact row.
        if (oKey.getVersion() == -1) {
            stmt = con.prepareStatement(this.loadLatestSqlStr);
        } else {
            stmt = con.prepareStatement(this.loadSqlStr);
        }

        ResultSet rslt = this.executeLoadStatement(stmt, oKey);

        // Should only be one row with this id/version
        if (rslt.next()) {

            // Column 5 is value in standardSelectList.
            oValue = rslt.getBlob(5);

            if (rslt.next()) {
                String msg = MessageFormat.format("Duplicate rows found", oKey);
                ConfigurationException e = new ConfigurationException(
                msg);
                logger.throwing(CLASS, method, e);
                throw e;
            }
        }

        // When no row matches, the method returns null, which store reads as a new key.
        if (oValue != null) {
            /* unmarshal the bytes into an om element. */
            Blob blob = (Blob) oValue;
            // Reads through ObjectInputStream to match the ObjectOutputStream framing used when
            // storing.
            ObjectInputStream ois = new ObjectInputStream(blob
                .getBinaryStream());
            result = StoreUtil.omFromStream(ois);
            
            //Run the element through the configuration handler
            ConfigurationHandler handler = new ConfigurationHandler();
            // The element returned is the handler's element after configure runs, not the element
            // read directly from the Blob.
            handler.configure((OMElement)result, null);
            //Swap out the final DOM
            result = handler.getOMElement();
        }
        
        stmt.close();
        return result;
    }

    public String toString() {
        StringBuilder buff = new StringBuilder("Database configuration store:");
        // The description includes the connection utility's own string form.
        buff.append(this.dbUtility);
        return buff.toString();
    }

    
    @Override
    public StoreChangeDetector getChangeDetector(Map<String, String> contextMap) {
        // The detector receives this store together with the caller's context map.
        return new DbStoreChangeDetector(this, contextMap);
    }
}
