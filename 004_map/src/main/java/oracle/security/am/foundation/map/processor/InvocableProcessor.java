package oracle.security.am.foundation.map.processor;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 *  Invokes an action against a map entry.
 *
 */
public interface InvocableProcessor extends Serializable {

    /**
     * Process a single cache Entry and optionally return a result.
     *
     * @param entry Map entry on which to invoke the callable.
     * @return The result of the callable invocation.
     */
    Object process(Map.Entry entry);

    /**
     * Process a Set of cache Entry objects and optionally return a map of results.
     *
     * @param entries The set of cache.Entry objects to process.
     * @return Map results keyed by cache entry key.
     */
    Map processAll(Set entries);
}
