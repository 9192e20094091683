package oracle.security.am.foundation.map.processor;

import java.io.Serializable;
import java.util.Set;

/**
 *  Defines an Invocable agent or aggregator, which can be invoked for one or more entries in a map.
 *
 */
public interface InvocableAggregator extends Serializable {

    /**
     * Process a Set of Cache Entry objects that have been filtered, generating a result Object.
     *
     * @param entries The set of filtered Cache.Entry objects on which to perform the aggregating.
     * @return An aggregation result.
     */
    Object aggregate(Set entries);
}
