package oracle.security.am.foundation.map.processor;

import java.util.Collection;

/**
 *  A ParallelAwareAggregator performs aggregation
 *  against a map using parallel or distributed
 *  calculation, if possible.
 *
 */
public interface ParallelAwareAggregator extends InvocableAggregator {

    /**
     * Get the InvocableAggregator that is used to perform the first-pass of the
     * aggregation.
     *
     * @return the InvocableAggregator that is used to perform the
     * individual aggregations.
     */
    InvocableAggregator getParallelAggregator();

    /**
     * Aggregate the results of the (parallel) aggregation.
     *
     * @param results the complete Collection of individual aggregation results.
     * @return the aggregated aggregation result.
     */
    Object aggregateResults(Collection results);
}
