/*
 * Stand-in for the data grid's map event: one insert, update or delete of a
 * key in a named cache.
 */
package com.tangosol.util;

import java.util.EventObject;
import java.util.Map;

public class MapEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public static final int ENTRY_INSERTED = 1;
    public static final int ENTRY_UPDATED = 2;
    public static final int ENTRY_DELETED = 3;

    private final Object key;
    private final Object oldValue;
    private final Object newValue;

    /**
     * Drops the id; Coherence's MapEvent keeps it for getId.
     */
    public MapEvent(Map map, int id, Object key, Object oldValue, Object newValue) {
        super(map);
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getKey() {
        return key;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
