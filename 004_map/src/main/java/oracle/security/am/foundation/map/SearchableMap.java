package oracle.security.am.foundation.map;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import oracle.security.am.foundation.map.events.MapEventListener;
import oracle.security.am.foundation.map.processor.InvocableAggregator;
import oracle.security.am.foundation.map.processor.InvocableProcessor;
import oracle.security.am.foundation.map.processor.ProcessorType;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;

/**
 * SearchableMap extends Map with operations in addition to
 * internal storage of key-value pairs:
 *      1 - Ability to perform invocation on either an entry in the map given its key, or on a collection of entries.
 *      2 - Ability to perform invocation on a collection of entries on the map based on a filter.
 *      3 - Ability to perform invocation and aggregation on a collection of entries in the map, either based on keys or on filter.
 *
 */
public interface SearchableMap extends Map {

    /**
     * Method called to initialize the map after instantiation.
     *
     * @param properties Properties for map initialization.
     */
    void init(Map<String, Object> properties);

    /**
     * Method called to release the map and its resources.
     */
    void release();

    /**
     * Add MapEventListener for any event on the cache.
     *
     * @param listener Map Event Listener.
     */
    void addMapListener(MapEventListener listener);

    /**
     * Remove registered MapEventListener.
     *
     * @param listener Map Event Listener.
     */
    void removeMapListener(MapEventListener listener);

    /**
     * Add an event listener for particular key.
     *
     * @param listener Map Event Listener.
     * @param key Key of the entry for which event listener would be listening.
     */
    void addMapListener(MapEventListener listener, Object key);

    /**
     * Remove the registered Event Listener.
     *
     * @param listener MapEventListener
     * @param key Key of the entry for which event listener is registered.
     */
    void removeMapListener(MapEventListener listener, Object key);

    /**
     * Add an event listener against a filter.
     *
     * @param listener Map Event Listener.
     * @param filter Filter for which event listener would be listening.
     */
    void addMapListener(MapEventListener listener, EvaluationFilter filter);

    /**
     * Remove the registered event listener.
     *
     * @param listener Map Event Listener.
     * @param filter Filter for which event listener is registered.
     */
    void removeMapListener(MapEventListener listener, EvaluationFilter filter);

    /**
     * Retrieves the keys for objects which would be returned for a filter query.
     *
     * @param filter Filter for searching.
     * @return The set of keys of the objects that would be returned by a call on entrySet(filter) for a filter
     */
    Set keySet(EvaluationFilter filter);

    /**
     * Retrieves the map entries which satisfy the filter.
     *
     * @param filter Filter for searching.
     * @return The set of entries of the objects that would be returned for a filter.
     */
    Set entrySet(EvaluationFilter filter);

    /**
     * Retrieves the map entries which satisfy the filter, in the order specified by the Comparator.
     *
     * @param filter Filter for searching.
     * @param comparator The Comparator object which imposes an ordering on entries in the resulting set,
     * or null if the entries order needs to be preserved.
     * @return The set of entries of the objects that would be returned for a filter.
     */
    Set entrySet(EvaluationFilter filter, Comparator comparator);

    /**
     * Returns the instance of FilterFactory which could be used to create filters.
     *
     * @return the instance of FilterFactory which could be used to create filters.
     */
    FilterFactory getFilterFactory();

    /**
     * Acquires a lock for the given key.
     *
     * @param key Key of the object for which blocking lock needs to be acquired.
     * @return true if a lock is acquired.
     */
    boolean lock(Object key);

    /**
     * Release an earlier acquired lock on key.
     *
     * @param key Key of the object for which blocking lock needs to be released.
     * @return true if successfully released the lock.
     */
    boolean unlock(Object key);

    /**
     * Attempts to get a lock for given key.
     *
     * @param key Key of the object for which blocking/non-blocking lock needs to be acquired.
     * @param timeout If not 0, then attempts non-blocking lock for given timeout. If 0, tries to get blocking lock.
     * @return true if lock acquired.
     */
    boolean lock(Object key, long timeout);

    /**
     * Invokes the given processor against a specific map entry.
     *
     * @param key The key of the entry to invoke against.
     * @param processor The InvocableProcessor to use.
     * @return The result of the invocation, as returned from the InvocableProcessor.
     */
    Object invoke(Object key, InvocableProcessor processor);

    /**
     * Invokes the given processor against a specific map entry.
     *
     * @param key The key of the entry to invoke against.
     * @param type The InvocableProcessor type to instantiate.
     * @param args The processor arguments.
     * @return The result of the invocation, as returned from the InvocableProcessor.
     */
    Object invoke(Object key, ProcessorType type, Serializable...args);

    /**
     * Invokes the given processor against a collection of map entries specified by keys.
     *
     * @param keys The keys of the entries to invoke against.
     * @param processor The InvocableProcessor to use.
     * @return The result of invoking the InvocableProcessor for each of the specified entries.
     */
    Map invokeAll(Collection keys, InvocableProcessor processor);

    /**
     * Invokes the given processor against a collection of map entries specified by keys.
     *
     * @param keys The keys of the entries to invoke against.
     * @param type The InvocableProcessor type to instantiate.
     * @param args The processor arguments.
     * @return The result of invoking the InvocableProcessor for each of the specified entries.
     */
    Map invokeAll(Collection keys, ProcessorType type, Serializable...args);

    /**
     * Invokes the given processor against all map entries in this Map which satisfy the specified filter.
     *
     * @param filter The filter used to find entries to run the processor against.
     * @param processor The InvocableProcessor to apply to the entries in the map.
     * @return The result of invoking the InvocableProcessor for each of the specified entries.
     */
    Map invokeAll(EvaluationFilter filter, InvocableProcessor processor);

    /**
     * Invokes the given processor against all map entries in this Map which satisfy the specified filter.
     *
     * @param filter The filter used to find entries to run the processor against.
     * @param type The InvocableProcessor to apply to the entries in the map.
     * @param args The processor arguments.
     * @return The result of invoking the InvocableProcessor for each of the specified entries.
     */
    Map invokeAll(EvaluationFilter filter, ProcessorType type, Serializable...args);

    /**
     * Performs an aggregation against a collection of map entries specified by keys.
     *
     * @param keys The keys of the entries to invoke against.
     * @param agent The InvocableAggregator to use.
     * @return the aggregated result from the processing.
     */
    Object aggregate(Collection keys, InvocableAggregator agent);

    /**
     * Performs an aggregation against a collection of map entries selected from the Map using the specified filter.
     *
     * @param filter The filter used to find entries to run the processor against.
     * @param agent The InvocableAggregator to use.
     * @return the aggregated result from the processing.
     */
    Object aggregate(EvaluationFilter filter, InvocableAggregator agent);

}
