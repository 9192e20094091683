package oracle.security.am.foundation.map.query;

import java.io.Serializable;

/**
 * Filter interface which isolates the details of filtering to clients of maps.
 * 
 * An implementation of this filter interface will contain a Subject, and
 * Operator to which the filtered data set is tested against, and a
 * corresponding Expression.
 */
public interface MapFilter extends EvaluationFilter {

    /**
     * Returns the <tt>Subject</tt> for the <tt>MapFilter</tt>
     * 
     * @return the <tt>Subject</tt> test for the filter
     */
    public Subject getSubject();

    /**
     * Returns the <tt>Operation</tt> or <tt>Serializable</tt> operator for the
     * <tt>MapFilter</tt>
     * 
     * @return the <tt>Operation</tt> or <tt>Serializable</tt> operation test
     *         for the filter
     */
    public Serializable getOperation();

    /**
     * Determines if the query condition represented by this <tt>MapFilter</tt>
     * evaluates to <tt>true</tt> given an object in the Map being queried.
     * 
     * @param object
     *            the value present in a map to be tested
     * 
     * @return <tt>true</tt> if the filter evaluates this object to true
     */
    public boolean evaluate(Object object);
    
    /**
     * Returns the underlying native form of the filter, which may be appropriate
     * for use within a map implementation that supports native filtering
     * (case sensitive equal compare for instance).
     * 
     * @return native filter form
     */
    public Object getNativefilter();

    /**
     * Returns the reference <tt>Object</tt> that this <tt>MapFilter</tt>
     * compares to the comparator or subject in <tt>this.evaluate()</tt>.
     * 
     * @return null, or a reference <tt>Object</tt> to which tested values will
     *         be compared
     */
    public Object getValue();

    /**
     * Returns the <tt>Expression</tt> representation of <tt>this</tt>
     * MapFilter
     * 
     * @return an <tt>Expression</tt> equivalent to this <tt>MapFilter</tt>
     */
    public Expression getExpression();
}
