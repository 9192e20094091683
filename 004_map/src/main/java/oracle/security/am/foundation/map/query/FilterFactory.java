package oracle.security.am.foundation.map.query;

import java.io.Serializable;

/**
 * Interface used to get MapFilters using operators defined by the Operation
 * enum.
 */
public interface FilterFactory {

    /**
     * Gets a filter for the given operation and parameters
     * 
     * @param operation
     *            the <tt>Operation</tt> of the filter
     * @param params
     *            the comparison values to use in evaluations (e.g. a common
     *            string for <tt>Operation.EQUALS</tt>)
     * 
     * @return <tt>MapFilter</tt> for the given Operation and parameters
     */
    public MapFilter getFilter(Operation operation, Serializable... params);
}
