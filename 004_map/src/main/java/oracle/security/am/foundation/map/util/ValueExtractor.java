package oracle.security.am.foundation.map.util;

import oracle.security.am.foundation.map.exceptions.ExtractionException;
import oracle.security.am.foundation.map.query.Subject;

/**
 * <code>ValueExtractor</code> is used to extract a value from a given object allowing for the majority
 * of map operations to operate on a portion of a cache value rather than the entire value.  It also
 * provides the ability for an optional {@link #equals} and {@link #hashCode()} implementation to
 * compare two ValueExtractor objects for equality if they represent the same value extraction method.
 *
 */
public interface ValueExtractor extends Subject
    {


    /**
     * Retrieve a value to be used as an object property, array element, Collection element or Map entry.
     *
     * @param target  an object to retrieve the value from; the target object type must be compatible with
     *                the ValueExtractor implementation
     *
     * @return the extracted value
     * @throws ExtractionException if the value cannot be extracted
     */
	Object extract(Object target) throws ExtractionException; 
    
    /**
     * Compare two ValueExtractor objects for equality.
     * <p>
     * Note it is expected that this method be overridden by value extractors that are "equivalent" but not
     * instance of the same class.
     *
     * @param o  another ValueExtractor object
     *
     * @return <tt>true</tt> if this ValueExtractor is equal to the passed object
     */
    @Override
    boolean equals(Object o);

    /**
     * Return the hashCode for this ValueExtractor object.
     * <p>
     * Note it is expected that this method be overridden by extractors that implement an "equivalence"
     * rather than "equality" relationship. I.E. "equals" returns true for distinct but similar
     * ValueExtractor objects.
     *
     * @return the hash code for this ValueExtractor
     */
    @Override
    int hashCode();

    /**
     * return a String representation of this value extractor.
     *
     * @return a String representation of this value extractor.
     */
    @Override
    String toString();
    }
