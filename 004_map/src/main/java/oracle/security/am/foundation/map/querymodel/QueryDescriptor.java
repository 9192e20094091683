package oracle.security.am.foundation.map.querymodel;

import java.util.List;

/**
 * The base representation of a query to a data set. This interface allows the
 * client to enter filter data in a provider-independent manner.
 * 
 * Additional query clauses may be added that are SearchProvider-specific and
 * beyond standard {@link Criterion}, but this may render an implementation
 * non-portable between providers.
 */
public interface QueryDescriptor {

    /**
     * Sets the Criterion for the data set search
     * 
     * @param criterion
     *            the Criterion for the query
     */
    public void setCriterion(Criterion criterion);

    /**
     * Gets the <tt>Criterion</tt> for this query
     * @return the <tt>Criterion</tt> for this query. 
     */
    public Criterion getCriterion();

    /**
     * Get the maximum number of results allowed for the search result. (The
     * maximum limit may be a page size.)
     * @return the maximum number of results allowed for the search result.
     */
    public int getMaximumSearchResults();

    /**
     * Sets the maximum number of results allowed for the search. (The maximum
     * limit may be a page size.)
     * 
     * @param maximumSearchResults
     *            the maximum number of results
     */
    public void setMaximumSearchResults(int maximumSearchResults);

    /**
     * Get the desired attributes for the search result.
     * @return the desired attributes for the search result.
     */
    public List<? extends AttributeDescriptor> getSelectedAttributes();

    /**
     * Set the result attributes. The result attributes set will control which
     * attributes are in the search result.
     * @param selectedAttributes
     *            - the attributes
     */
    public void setSelectedAttributes(List<? extends AttributeDescriptor> selectedAttributes);

    /**
     * Sets the sortBy
     * 
     * @param sortBy
     *            the sortBy to set
     */
    public void setSortBy(List<Integer> sortBy);

    /**
     * Gets the sortBy indexes
     * 
     * @return the sortBy indexes
     */
    public List<Integer> getSortBy();

}
