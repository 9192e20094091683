package oracle.security.am.foundation.map.querymodel;

import java.util.Set;

import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.transform.ExtractionMapper;

/**
 * The base criteria representation for a SearchProvider query.
 * 
 * This is the smallest composable element for construction of a query.
 * 
 */
public interface Criterion {

    /**
     * Gets the Operation type
     * 
     * @return Operation type instance
     */
    public Operation getOperation();

    /**
     * Sets the Operation type
     * 
     * @param operation
     *            the <tt>Operation</tt>
     */
    public void setOperation(Operation operation);

    /**
     * Get the allowed {@link Operation}s of this Criterion.
     * 
     * @return Set of allowed {@link Operation}s
     */
    public Set<Operation> getAllowedOperations();

    /**
     * Sets the attributeName
     * 
     * @param attributeName
     *            the attributeName to set
     */
    public void setName(String attributeName);

    /**
     * Gets the attributeName
     * 
     * @return the attributeName
     */
    public String getName();

    /**
     * Transform the criterion into a MapFilter EvaluationFilter of nested
     * MapFilter instances.
     * 
     * @param factory
     *            factory which provides criterion with transformable filters
     *            appropriate for the operation
     * 
     * @param converter
     *            a converstion class for ValueExtractors that may be involved
     *            within the criterion
     * 
     * @return the populated filter for the constraint
     */
    public EvaluationFilter transform(FilterFactory factory,
                                      ExtractionMapper converter);
}
