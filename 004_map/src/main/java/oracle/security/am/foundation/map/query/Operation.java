package oracle.security.am.foundation.map.query;

/**
 * Operation is the listing of Filters supported by the Map
 * 
 * Defines the valid operations which may be used in the retrieval logic of the
 * <tt>Map</tt>. Implementors should use those provided operations, or design a
 * CUSTOM alternative.
 */
public enum Operation {

    EQUALS(2), // straight equally to subject, case sensitive
    EQUALS_IC(-2), // straight equally to subject, case in-sensitive
    GREATER_THAN(2), // For numeric or String comparison
    LESS_THAN(2), // For numeric or String comparison
    IN(-3), // In a series of comma separated Objects
    ALL(-1), // N-ary judgment of all filters checked in Object evaluation
    ANY(-1), // N-ary judgment of any one filter checked in Object evaluation
    BETWEEN(3), // Lower boundry to the left, high to the right
    LIKE(2), // Pattern match of subject
    STARTS_WITH(2), // Prefix match of subject
    ENDS_WITH(2), // Suffix match of subject
    CONTAINS(2), // Containment match of subject
    IS_NULL(1), // Logical or null and empty string results in match
    IS_UNSET(1), // Object is null or not filled
    NOT(1), // negated criterion
    AND(2), // logical AND, short-circuit;
    OR(2), // logical OR, short-circuit;
    EVALUATE_EXTRACTION(2), // custom filter functions using a ValueExtractor
    CUSTOM(-1);

    /**
     * A positive value is the exact operand count, and a negative value means the count is not
     * fixed; LogicCriterion enforces only non-negative counts.
     */
    private int operandCount = 0;

    /**
     * Used to create Operation instance enums with an operand count of
     * operands, or a negative value if not a fixed operand count.
     * 
     * @param operands
     *            the operand count
     */
    Operation(int operands) {
        this.operandCount = operands;
    }

    /**
     * Options for an AbstractAdvancedCriterion to test the operand count of an
     * Operation before allowing the Operation to be consumed into the
     * Criterion.
     * 
     * @return -1 if N-ary, else exact operand count
     */
    public int getOperandCount() {
        return this.operandCount;
    }
}
