package oracle.security.am.foundation.map.querymodel;

import java.util.List;

/**
 * A container interface for the result of a search, containing the results in
 * the form of a list.
 */
public interface QueryResult {

    /**
     * Gets the resultList
     * 
     * @return the resultList
     */
    public List getResultList();

    /**
     * Search information is returned optionally
     * 
     * @return populated object or null if none is returned in this attribute
     */
    public Object getSearchInformation();
}
