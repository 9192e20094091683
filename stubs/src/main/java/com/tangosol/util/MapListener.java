/*
 * Stand-in for the data grid's map listener: told of each insert, update and
 * delete in a named cache.
 */
package com.tangosol.util;

public interface MapListener {

    void entryInserted(MapEvent evt);

    void entryUpdated(MapEvent evt);

    void entryDeleted(MapEvent evt);
}
