package oracle.security.am.admin.config.util.store;

import java.io.Serializable;
import java.util.Map;

/**
 * Configuration map key.
 * 
 */
public class ConfigKey implements Comparable<ConfigKey>, Serializable {

    private static final long serialVersionUID = 1L;
    private String id;
    private int version;
    private Map<String, String> map = null;

    
    /**
     * Key constructor
     * @param id
     * @param version
     */
    public ConfigKey(String id, Integer version) {
        // The version is unboxed on assignment, so a null version throws NullPointerException
        // here.
        this.id = id;
        this.version = version;
    }

    /**
     * Get id.
     * @return ID.
     */
    public String getId() {
        return id;
    }
    
    /**
     * Get version.
     * @return version.
     */
    public int getVersion() {
        return this.version;
    }

    /**
     * Equality for ConfigKey.
     * @return true if both ID and version are equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ConfigKey) {
            ConfigKey other = (ConfigKey)obj;
            // Only id and version take part, so two keys that differ only in their additional
            // attributes are equal.
            return id.equals(other.getId()) && version == other.getVersion();
        }
        return false;
    }
    
    public int compareTo(ConfigKey o) {
        if (o != null) {
            int idCompare = this.id.compareTo(o.getId());
            // Ids order first. For equal ids the version difference decides: versions 3 and 1 give
            // 2, so version 1 sorts first.
            return (idCompare == 0 ? this.version - o.getVersion() : idCompare); 
        }
        // Any key sorts after null.
        return 1;
    }
    
    /**
     * Sets additional attributes to be passed to the store.
     * 
     * the store is responsible for interpretation.
     * 
     * @param attrs
     */
    public void setAdditionalAttributes(Map<String, String> attrs) {
        this.map = attrs;
    }

    
    /**
     * Get any additional attributes associated with the key. 
     * 
     */
    public Map<String, String> getAdditionalAttributes() {
        return map;
    }
    
    @Override
    public int hashCode() {
        return this.id.hashCode() + this.version;
    }
    
    @Override
    public String toString() {
        return this.id + ":" + this.version + (map != null ? map.toString() : "" );
    }

}
