package oracle.security.am.foundation.map.events;

import java.util.Deque;

/**
 *  Class representing the event on the {@link oracle.security.am.foundation.map.SearchableMap}. This class
 *  encapsulates information about the event including the event type and
 *  the object on which the event occurred.
 *
 */
public class MapEvent {
    /**
     * MapEvent does not implement Serializable, so this serialVersionUID has no effect unless a
     * subclass adds that interface.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private Object key;
    private Object object;
    private Object oldObject;
    private MapEventType eventType;
    private int cause;
    private Object eventDetail;

    /**
     * Deque used for entry reorder on event fire.
     */
    private Deque<MapEvent> deque;

    /**
     * Get the id of this MapEvent instance.
     *
     * @return id of the MapEvent instance.
     */
    public String getId() {
        return id;
    }

    /**
     * Get the key of object for which event is raised.
     *
     * @return Key of the object
     */
    public Object getKey() {
        return key;
    }

    /**
     * Get the old object for for which event is raised.
     *
     * @return old object for which event is raised
     */
    public Object getOldObject() {
        return oldObject;
    }

    /**
     * Get the object for which event is raised.
     *
     * @return the object for which event is raised
     */
    public Object getObject() {
        return object;
    }

    /**
     * Create an instance of MapEvent with given parameters.
     *
     * @param aId ID of the event.
     * @param aKey Key of the object for which event is raised.
     * @param anObject Object for which event is raised.
     * @param anOldObject Old object.
     * @param anEventType {@link MapEventType} object.
     * @param aCause Cause of event.
     * @param aEventDetail Event detail information.
     *
     * @param eventDeque Deque used for reorder upon event fire
     */
    public MapEvent(String aId, Object aKey, Object anObject, Object anOldObject,
                    MapEventType anEventType, final int aCause, Object aEventDetail, final Deque eventDeque) {
        id = aId;
        key = aKey;
        object = anObject;
        oldObject = anOldObject;
        eventType = anEventType;
        cause =  aCause;
        eventDetail = aEventDetail;
        // The deque is stored as given, not copied, so the event and its creator share one deque;
        // the raw Deque parameter is accepted without a type check.
        deque = eventDeque;
    }

    /**
     * Return information about the event in string.
     *
     * @return String representing information about the event.
     */
    @Override
    public String toString() {
        // Throws NullPointerException when the event carries no object, for example if a null
        // value was passed to the constructor.
        return object.toString() + " Event:" + eventType;
    }

    /**
     * Returns the cause of the change to the entry.
     *
     * @return the cause of the change to the entry
     */
    public int getEventCause() {
        return cause;
    }

    /**
     * Generally, it's one of the constants <tt>CREATED</tt>, <tt>UPDATED</tt>,
     * or <tt>DELETED</tt> defined by the {@link MapEventType} class.
     *
     * @return the type of this event
     */
    public MapEventType getEventType() {
        return eventType;
    }

    /**
     * All fields except id are mutable, so a listener that changes an event alters it for every
     * other holder of the same instance.
     */
    public void setKey(final Object key) {
        this.key = key;
    }

    public void setObject(final Object object) {
        this.object = object;
    }

    public void setOldObject(final Object oldObject) {
        this.oldObject = oldObject;
    }

    public void setEventType(final MapEventType eventType) {
        this.eventType = eventType;
    }

    public void setCause(final int cause) {
        this.cause = cause;
    }

    /**
     * The detail is opaque here; its type depends on whoever fires the event.
     */
    public void setEventDetail(final Object eventDetail) {
        this.eventDetail = eventDetail;
    }

    public Object getEventDetail() {
        return eventDetail;
    }

    /**
     * Set the deque used for entry reorder on event fire.
     *
     * @param deque Deque<MapEvent> used for reorder
     */
    public void setDeque(Deque<MapEvent> deque) {
        this.deque = deque;
    }

    public Deque<MapEvent> getDeque() {
        return this.deque;
    }

    /**
     * Enum identifying type of event occurred.
     */
    public enum MapEventType {
        /**
         * Listener callbacks map one to one onto these values, and READ is the only type not named
         * in the getEventType comment.
         */
        CREATED,
        DELETED,
        UPDATED,
        READ
    }


}
