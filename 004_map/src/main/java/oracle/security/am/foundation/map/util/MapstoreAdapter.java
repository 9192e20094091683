/*
 * Implements every SearchableMap method so that nothing is stored or run: lifecycle and listener
 * methods do nothing, and reads and queries return empty sets, empty maps, null, false or zero.
 * Lock calls report success without locking. Because put keeps nothing, get, containsKey and size
 * give their empty results after any sequence of calls. The class is neither final nor abstract,
 * so a subclass can override only the methods it needs and inherit these defaults.
 */
package oracle.security.am.foundation.map.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import oracle.security.am.foundation.map.SearchableMap;
import oracle.security.am.foundation.map.events.MapEventListener;
import oracle.security.am.foundation.map.processor.InvocableAggregator;
import oracle.security.am.foundation.map.processor.InvocableProcessor;
import oracle.security.am.foundation.map.processor.ProcessorType;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;

public class MapstoreAdapter implements SearchableMap {

	@Override
	public void init(Map<String, Object> config) {
	}

	@Override
	public void release() {
	}

	@Override
	public void addMapListener(MapEventListener listener) {
	}

	@Override
	public void removeMapListener(MapEventListener listener) {
	}

	@Override
	public void addMapListener(MapEventListener listener, Object key) {
	}

	@Override
	public void removeMapListener(MapEventListener listener, Object key) {
	}

	@Override
	public void addMapListener(MapEventListener listener, EvaluationFilter filter) {
	}

	@Override
	public void removeMapListener(MapEventListener listener, EvaluationFilter filter) {
	}

	@Override
	public Set keySet(EvaluationFilter filter) {
		// Collections.emptySet is immutable, so a caller that adds to the returned set gets
		// UnsupportedOperationException.
		return Collections.emptySet();
	}

	@Override
	public Set entrySet(EvaluationFilter filter) {
		return Collections.emptySet();
	}

	@Override
	public Set entrySet(EvaluationFilter filter, Comparator comparator) {
		return Collections.emptySet();
	}

	@Override
	public FilterFactory getFilterFactory() {
		// Callers get null here and must check for it before building filters.
		return null;
	}

	@Override
	public boolean lock(Object key) {
		// Returns true without locking, so callers go on as if they held the lock.
		return true;
	}

	@Override
	public boolean unlock(Object key) {
		return true;
	}

	@Override
	public boolean lock(Object key, long wait) {
		return true;
	}

	@Override
	public Object invoke(Object key, InvocableProcessor processor) {
		// The processor is never called; the boolean true is boxed and returned as the result.
		return true;
	}

	@Override
	public Object invoke(Object key, ProcessorType type, Serializable[] params) {
		return null;
	}

	@Override
	public Map invokeAll(Collection keysCollection, InvocableProcessor processor) {
		// Collections.emptyMap is immutable, like the empty sets above.
		return Collections.emptyMap();
	}


	@Override
	public Map invokeAll(Collection keysCollection, ProcessorType type, Serializable[] params) {
		return Collections.emptyMap();
	}

	@Override
	public Map invokeAll(EvaluationFilter filter, InvocableProcessor processor) {
		return Collections.emptyMap();
	}

	@Override
	public Map invokeAll(EvaluationFilter filter, ProcessorType type, Serializable[] params) {
		return Collections.emptyMap();
	}

	@Override
	public Object aggregate(Collection collection, InvocableAggregator aggregator) {
		return null;
	}

	@Override
	public Object aggregate(EvaluationFilter filter, InvocableAggregator aggregator) {
		return null;
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		// Derived from size, so a subclass that overrides only size also changes this result; with
		// size 0 it is true.
		return size() == 0;
	}

	@Override
	public boolean containsKey(Object key) {
		return false;
	}

	@Override
	public boolean containsValue(Object value) {
		return false;
	}

	@Override
	public Object get(Object key) {
		return null;
	}

	@Override
	public Object put(Object key, Object value) {
		// The value is dropped, and null is returned as for a key with no previous mapping.
		return null;
	}

	@Override
	public Object remove(Object key) {
		return null;
	}

	@Override
	public void putAll(Map m) {
	}

	@Override
	public void clear() {
	}

	@Override
	public Set keySet() {
		return Collections.emptySet();
	}

	@Override
	public Collection values() {
		// An empty Set also serves as the Collection the interface asks for.
		return Collections.emptySet();
	}

	@Override
	public Set entrySet() {
		return Collections.emptySet();
	}

}
