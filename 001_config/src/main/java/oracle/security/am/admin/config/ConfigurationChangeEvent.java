/*
 * Carries one configuration change: the instance and component it concerns, the configuration map
 * and the kind of event. All four values are set by the constructor and read back through getters.
 */
package oracle.security.am.admin.config;

import java.util.Map;

/**
 * Object describing a configuration change event.
 * Instances of this class are sent to listeners of {@link ConfigurationStore } instances.
 */

public class ConfigurationChangeEvent  {
    String _instanceid;
    String _componentid;
    Map _configuration;
    EventType  eventType;

    public static enum EventType { CONFIG_CHANGED, CONFIG_LOADED, CONFIG_LOCK_EVENT};

    public ConfigurationChangeEvent(String instanceid, String componentid, Map configuration, EventType type) {
        _instanceid      = instanceid;
        _componentid     = componentid;
        // The map is stored as passed, so later changes to the caller's map show through
        // getConfiguration.
        _configuration   = configuration;
        eventType = type;
    }

    public String getInstanceId() {
        return _instanceid;
    }

    public String getComponentId() {
        return _componentid;
    }

    public Map getConfiguration() {
        return _configuration;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Leaves out the map, so an event prints as, for instance, "inst1:comp1:CONFIG_CHANGED".
     */
    public String toString() {
        return _instanceid + ":" + _componentid + ":" + eventType;
    }
}
