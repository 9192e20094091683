package oracle.security.am.foundation.map.query;

import java.io.Serializable;

/**
 * This interface is used to marker a class as a Filter which works by direct
 * evaluation. It may be used in addition to a MapFilter, or by itself in a
 * situation where the resulting evaluation performs the appropriate action
 * without additional information.
 */
public interface EvaluationFilter extends Serializable {

    /**
     * Determines if the query condition represented by this filter
     * evaluates to <tt>true</tt> given an object in the Map being queried.
     * 
     * @param object
     *            the value present in a map to be tested
     * 
     * @return <tt>true</tt> if the filter evaluates this object to true
     */
    public boolean evaluate(Object object);
}
