package oracle.security.am.foundation.map.querymodel;

import java.util.Set;

import oracle.security.am.foundation.map.exceptions.SearchProviderException;

/**
 * SearchProvider describes an object that is capable of processing actual query
 * criteria, and returning results for it.
 * 
 *         A SearchProvider will match results up to a certain capability.
 *         Features it does not support may be exposed through additional
 *         methods on the concrete implementation.
 */
public interface SearchProvider {

    /**
     * Runs the query described by the given query descriptor.
     * 
     * @param queryDescriptor
     *            the Criterion set for the querying of the data source
     * @return A handle to a search result
     */
    public QueryResult get(QueryDescriptor queryDescriptor) throws SearchProviderException;

    /**
     * Provides a unique list of attributes descriptors that are attached to
     * {@link AttributeDescriptor}s known to be capable of being used in a
     * Criterion.
     * 
     * @return hash set of searchable attribute descriptors unique to the fields
     *         of the searchable fields
     */
    public Set<? extends AttributeDescriptor> getSearchableAttributes();

    /**
     * Provides a unique list of available (retrievable) attributes
     * descriptors.
     * 
     * @return a hash set of available attribute descriptors (this is the full
     *         representation of attributes
     */
    public Set<? extends AttributeDescriptor> getAvailableAttributes();
}
