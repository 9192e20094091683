package oracle.security.am.foundation.map.querymodel;

import java.util.Set;

import oracle.security.am.foundation.map.query.Operation;

/**
 * This attribute provides the mapping to allowed operations given the attribute
 * type
 * 
 */
public interface AttributeOperationMap {

    /**
     * Gets the allowed operations for the attribute type
     * 
     * @param type
     *            data type
     * @return {@link Set} containing the allowed operations.
     */
    public Set<Operation> getAllowedOperations(Object type);

}
