/*
 * Reads typed values out of a nested configuration map addressed by a path of keys. getValue
 * descends through maps one element at a time, where each element may itself hold slash-separated
 * keys, and resolves reference entries against the store's root configuration. Each typed getter
 * accepts only one runtime type and otherwise throws ConfigurationException through
 * handleFailedAttributeAccess; the Defaulted variants turn any exception into the caller's
 * default. The wrapped map is held by reference, so later changes to it are seen by every read.
 */
package oracle.security.am.admin.config.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.model.ClassObject;
import oracle.security.am.admin.config.model.MemorySize;
import oracle.security.am.admin.config.model.TimeInterval;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

import org.eclipse.higgins.configuration.xml.ReferenceHandler;

/**
 * utility to used by Configuration Objects implementing configuration model
 * objects to read configuration values out of Map structures
 * 
 * 
 */

public class MapUtil {
    private static final long serialVersionUID = 1L;
    private static final String GET_INT_VALUE = "getIntValue";
    private static final String GET_LIST_VALUE = "getListValue";
    private static final String GET_STRING_VALUE = "getStringValue";
    private static final String GET_MAP_VALUE = "getMapValue";
    private static final String GET_BOOLEAN_VALUE = "getBooleanValue";
    private static final String GET_CLASS_VALUE = "getClassValue";
    private static final String GET_TIME_INTERVAL = "getTimeInterval";
    private static final String GET_MEMORY_SIZE = "getMemorySize";

    private static final String CLASS = MapUtil.class
            .getName();

    private static Logger logger = Logger.getLogger("oracle.oam.config",
                                                                                                    LoggingResourceBundle.class
                                                                                                            .getName());
    private Map<String, Object> configMap;

    public MapUtil(Map<String, Object> map) {
        configMap = map;
    }

    public Map<String, Object> getConfigurationMap() {
        return configMap;
    }

    public void setConfigurationMap(Map<String, Object> map) {
        configMap = map;
    }

    public boolean containsKey(String key) {
        return configMap.containsKey(key);
    }

    public Object get(String key) {
        return configMap.get(key);
    }

    /**
     * Any non-null value is accepted and converted with toString; only a null, meaning missing,
     * value fails.
     */
    public String getStringValue(String... path) {
        Object value = getValue(path);
        String returnStr = null;

        if (value == null) {
            handleFailedAttributeAccess(value, GET_STRING_VALUE,
                                        String.class.getName(), path);
        } else {
            returnStr = value.toString();
        }

        return returnStr;
    }

    public String getDefaultedStringValue(String defaultString, String... path) {
        // Every Exception is caught, so a wrong type or a failed reference lookup yields the
        // default just as a missing key does; the same holds for the other Defaulted getters.
        try {
            return getStringValue(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultString);
            return defaultString;
        }
    }

    public int getDefaultedIntValue(int defaultInt, String... path) {
        try {
            return getIntValue(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultInt);
            return defaultInt;
        }
    }

    public boolean getDefaultedBooleanValue(boolean defaultBoolean,
                                                                                    String... path) {
        try {
            return getBooleanValue(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultBoolean);
            return defaultBoolean;
        }
    }

    public TimeInterval getDefaultedTimeIntervalValue(TimeInterval defaultInterval,
                                                                                                            String... path) {
        try {
            return getTimeInterval(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultInterval);
            return defaultInterval;
        }
    }
    
    public List getDefaultedListValue(List defaultList,
                                                                                            String... path) {
        try {
            return getListValue(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultList);
            return defaultList;
        }
    }
    
    public Class getDefaultedClassValue(Class defaultClz,
                                                                                                String... path) {
        // A ClassNotFoundException while loading the named class also yields the default here.
        try {
            return getClassValue(path);
        }
        catch (Exception e) {
            if (logger.isLoggable(Level.FINER))
                logger.finer("property not found at path:" + path +
                                    " Defaulting to value:" + defaultClz);
            return defaultClz;
        }
    }


    public List getListValue(String... path) {
        Object value = getValue(path);
        List returnList = null;

        if (value instanceof List)
            returnList = (List) value;
        else {
            handleFailedAttributeAccess(value, GET_LIST_VALUE,
                                        List.class.getName(), path);
        }
        return returnList;
    }

    public int getIntValue(String... path) {
        Object value = getValue(path);
        Integer returnInt = null;

        // Only Integer passes, so a Long or the string "5" fails; the handler always throws, so
        // returnInt is never null when it is unboxed on return.
        if (value instanceof Integer) {
            returnInt = (Integer) value;
        } else {
            handleFailedAttributeAccess(value, GET_INT_VALUE,
                                        Integer.class.getName(), path);
        }

        return returnInt;
    }

    
    public TimeInterval getTimeInterval(String... path) {
        Object value = getValue(path);
        TimeInterval interval = null;
        
        if (value instanceof TimeInterval) {
            interval = (TimeInterval)value;
        } else {
            handleFailedAttributeAccess(value, GET_TIME_INTERVAL,
                                        TimeInterval.class.getName(), path);
        }

        return interval;
    }

    
    public MemorySize getMemorySize(String... path) {
        Object value = getValue(path);
        MemorySize size = null;
        
        if (value instanceof MemorySize) {
            size = (MemorySize)value;
        } else {
            handleFailedAttributeAccess(value, GET_MEMORY_SIZE,
                                        MemorySize.class.getName(), path);
        }

        return size;
    }

    public boolean getBooleanValue(String... path) {
        Object value = getValue(path);
        boolean returnBool = false;
        // Only Boolean instances pass; the string "true" is rejected rather than parsed.
        if (value instanceof Boolean) {
            returnBool = (Boolean) value;
        } else {
            handleFailedAttributeAccess(value, GET_BOOLEAN_VALUE,
                                        Boolean.class.getName(), path);
        }
        return returnBool;
    }

    public Class getClassValue(String... path) {
    	
        return getClassValue(null, path);
    }

    
    public Class getClassValue(ClassLoader classLoader, String... path) {

    	ClassLoader cl = (classLoader == null)?Thread.currentThread()
        .getContextClassLoader():classLoader;

        Object value = getValue(path);
        logger.finer("found object:" + value + (value == null ? "null" : (value.getClass()+value.toString())));
        String className = null;

       
        // A Class value is reduced to its name and loaded again through cl, so the returned class
        // comes from the chosen loader and may differ from the stored object.
        if (value instanceof Class) { 
            Class mapClass = (Class) value;
            className = mapClass.getName();
        } else if (value instanceof ClassObject) {
            logger.finer("object " + value + " loading value of type:" +  value.getClass());
            className = ((ClassObject) value).getClassName();
        } else if (value!= null) {
            logger.finer("object " + value + " loading value of unknow type:" +  value.getClass());
            // Any other value, such as a String, is used as a class name through toString.
            className = value.toString();
        } else {
            // The handler throws, so loadClass is never reached with a null name.
            handleFailedAttributeAccess(value, GET_CLASS_VALUE,
                                        Class.class.getName(), path);
        }

        return loadClass(cl, className, GET_CLASS_VALUE, path);
    }

    @SuppressWarnings("unchecked")
    private Class loadClass(ClassLoader cl, String name, String callingMethod,
                            String[] path) {
        
        Class returnClass = null;

        try {
            // A ClassNotFoundException becomes a ConfigurationException that keeps the original as
            // its cause and names the class and path.
            returnClass = cl.loadClass(name);

        } catch (ClassNotFoundException e) {
            handleFailedAttributeAccess(name, e, callingMethod,
                                        Class.class.getName(), path);
        }
        return returnClass;
    }

    public Map getMapValue(String... path) {
        Object value = getValue(path);
        Map returnMap = null;
        if (value instanceof Map) {
            returnMap = (Map) value;
        } else {
            handleFailedAttributeAccess(value, GET_MAP_VALUE,
                                        Map.class.getName(), path);
        }
        return returnMap;
    }

    private void handleFailedAttributeAccess(Object value,
                                             String callingMethod,
                                             String attributeType,
                                             String... path) {
        // Always throws. The message carries the expected type, the slash-joined path and the
        // value with its class; e.g. a missing Integer at (a, b) reports java.lang.Integer, a/b
        // and null.
        String msg = LoggingResourceBundle.get("OAMSSA-08001");

        msg =
                MessageFormat.format(msg, attributeType,
                                     reconstructPath(path), ""+value+(value != null?":"+value.getClass():""));

        ConfigurationException e = new ConfigurationException(msg);

        logger.throwing(CLASS, callingMethod, e);
        throw e;
    }
    
    /**
     * Used for class-load failures: it keeps the cause and reports the value without its class.
     */
    private void handleFailedAttributeAccess(Object value, Throwable t,
                                             String callingMethod,
                                             String attributeType,
                                             String... path) {
        String msg = LoggingResourceBundle.get("OAMSSA-08001");

        msg =
                MessageFormat.format(msg, attributeType,
                                     reconstructPath(path), ""+value);

        ConfigurationException e = new ConfigurationException(msg, t);

        logger.throwing(this.getClass().getName(), callingMethod, e);
        throw e;
    }

    /**
     * Example: (a, b/c) gives a/b/c, and an empty path gives the empty string.
     */
    public static String reconstructPath(String... path) {
        StringBuilder fullpath = new StringBuilder();
        boolean firstpass = true;
        for (String subpath : path) {
            if (firstpass) {
                firstpass = false;
            } else {
                fullpath.append("/");
            }
            fullpath.append(subpath);
        }
        return fullpath.toString();

    }

    public Object getValue(String... path) {
        Object value = null;
        Map workMap = configMap;
        // The walk stops at the first element whose value is not a map and returns that value even
        // if elements remain, while a map at the last element is returned as the map; e.g. (a,
        // b/c) reads a at the root, then b/c inside a's map.
        for (String subPath : path) {
            value = getValue(workMap, subPath);
            if (value instanceof Map) {
                workMap = (Map) value;
                continue;
            }
            break;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private Object getValue(Map workMap, String path) {
        Object value = null;

        // A null element yields null, which ends the walk in getValue.
        if (path != null) {
            int leafIndex = path.lastIndexOf("/");
            Map map = workMap;
            String extractAttr = path;

            // A key containing a slash splits at the last one: the part before selects a nested
            // map through getLeafMap and the part after is the key read there, so x/y/z reads z
            // from the y map inside x; a single leading slash, as in /x, just reads x from
            // workMap.
            if (leafIndex > 0) {
                map = getLeafMap(workMap, path.substring(0, leafIndex));
                extractAttr = path.substring(leafIndex + 1);
            }
            else if (leafIndex == 0) {
                extractAttr = path.substring(leafIndex + 1);
            }

            value = map.get(extractAttr);

            // A reference entry is resolved again on each read against the whole configuration
            // from the store's root; its held object is cleared first, and whatever
            // resolveReference puts back becomes the returned value.
            if (value instanceof ReferenceHandler.ReferenceObject) {
                ConfigurationStore store =
                    ConfigurationStoreFactory.getSingletonInstance();
                Map globalMap = store.getConfiguration("");
                ReferenceHandler.ReferenceObject ro = (ReferenceHandler.ReferenceObject)value;
                ro.setContainedObject(null);

                ReferenceHandler.resolveReference(ro, globalMap, "");

                value = ro.getContainedObject();
            }
        }

        return value;
    }

    @SuppressWarnings("unchecked")
    protected Map getLeafMap(Map workMap, String pathParam) {
        String path = null;
        // One leading slash is dropped so that /x/y walks x and then y.
        if ((pathParam.length() > 1) && (pathParam.startsWith("/"))) {
            path = pathParam.substring(1);
        } else {
            path = pathParam;
        }

        String[] keys = path.split("/");

        for (String key : keys) {
            Object obj = workMap.get(key);
            // References along the way are unwrapped to whatever object they currently hold
            // without being resolved, unlike the leaf value in getValue.
            if (obj instanceof ReferenceHandler.ReferenceObject) {
                obj = ((ReferenceHandler.ReferenceObject)obj).getContainedObject();
            }
            // A missing or non-map step ends the walk with the empty map.
            if (!(obj instanceof Map)) {
                return new HashMap();
            }
            workMap = (Map)obj;
        }


        return (workMap != null) ? workMap : new HashMap();
    }
    
    @Override
    public String toString() {
        return configMap.toString();
    }

}
