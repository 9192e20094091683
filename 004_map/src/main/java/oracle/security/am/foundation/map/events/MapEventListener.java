package oracle.security.am.foundation.map.events;

/**
 *  Event listener for the {@link oracle.security.am.foundation.map.SearchableMap} events.
 *
 */
public interface MapEventListener {

    /**
     * Event indicating that an object is created in the map.
     * @param event MapEvent instance representing the event.
     */
    void objectCreated(MapEvent event);

    /**
     * Event indicating that an object is updated in the map.
     * @param event MapEvent instance representing the event.
     */
    void objectUpdated(MapEvent event);

    /**
     * Event indicating that an object is deleted in the map.
     * @param event MapEvent instance representing the event.
     */
    void objectDeleted(MapEvent event);

    /**
     * Event indicating that an object is read in the map.
     * @param event MapEvent instance representing the event.
     */
    void objectRead(MapEvent event);

}
