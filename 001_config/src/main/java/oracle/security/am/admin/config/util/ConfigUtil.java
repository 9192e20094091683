/*
 * Writes one value into the live configuration held by the singleton store. The slash-separated
 * path is split so that the last segment is the key, and the segment before it names the map that
 * receives the value; that map is looked up inside its own parent map.
 */
package oracle.security.am.admin.config.util;

import java.util.Map;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

import org.eclipse.higgins.configuration.xml.ReferenceHandler;

public final class ConfigUtil {
    private static final String CLASS = ConfigUtil.class.getName();
    private static final Logger logger =
        Logger.getLogger(Constants.LOG_COMPONENT,
                         LoggingResourceBundle.class.getName());
    public static void setConfigValue(Object obj, String... path) {
        setConfigValue(obj, Util.getDefaultConfigContext(), path);
    }
    public static void setConfigValue(Object obj, Map<String, String> configContext, String... path) {
        ConfigurationStore store =
            ConfigurationStoreFactory.getSingletonInstance(configContext);
        String fullPath = MapUtil.reconstructPath(path);
        Element leaf = new Element(fullPath);
        // Example with Element paths: for /a/b/c, the leaf name is c and the parent Element /a/b
        // has name b and path /a. So store.getConfiguration("/a") is read, and c is put into its
        // entry b.
        Element parent = new Element(leaf.getPathToElement());
        Map grandParentMap = store.getConfiguration(parent.getPathToElement());
        Object parentObj = grandParentMap.get(parent.getName());
        Map parentMap = null;
        if (parentObj instanceof Map) {
            parentMap = (Map)parentObj;
        } else if (parentObj instanceof ReferenceHandler.ReferenceObject) {
            Object innerObj = ((ReferenceHandler.ReferenceObject)parentObj).getContainedObject();
            if (innerObj instanceof Map) {
                parentMap = (Map)innerObj;
            }
        }
        // When entry b is missing, or is not a map even through a reference, the value lands one
        // level higher, in the grandparent map under the leaf name.
        if (parentMap == null) {
            parentMap = grandParentMap;
        }
        parentMap.put(leaf.getName(), obj);
    }
    static class Element {
        String path;
        int lastItemIndex;
        public Element(String fullPath) {
            path = fullPath;
            lastItemIndex = fullPath.lastIndexOf("/");
        }
        public String getName() {
            if (lastItemIndex > -1) {
                return path.substring( lastItemIndex + 1);
            }
            return path;
        }
        public String getPathToElement() {
            // A slash at index 0, as in /a, and no slash at all (-1) both give an empty path.
            if (lastItemIndex < 1) {
                return "";
            }
            return path.substring(0, lastItemIndex);
        }
    }
}
