package oracle.security.am.foundation.map.querymodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.security.am.foundation.map.query.Operation;

/**
 * A criterion on attributes: an {@link Operation} over operands that are
 * {@link AttributeDescriptor}s, naming the attributes to test, and plain
 * values to test them against.
 */
public class AttributeCriterion extends AbstractCriterion {

    private List<Object> operands = new ArrayList<Object>();

    /**
     * Create an AttributeCriterion with the given name, operation and operands
     * 
     * @param name
     *            the criterion name
     * @param op
     *            the criterion operation
     * @param operandList
     *            AttributeDescriptors and values, in the operation's order
     */
    public AttributeCriterion(String name, Operation op, Object... operandList) {
        super(name, op);
        // With no operands the list stays empty, and getAllowedOperations then returns the empty
        // set.
        this.operands.addAll(Arrays.asList(operandList));
    }

    /**
     * Get all operands of this criterion in their order
     * 
     * @return the operands
     */
    public List<Object> getAllOperands() {
        // This is the live list, not a copy: changes made through it change the criterion.
        return this.operands;
    }

    /**
     * The operations allowed by the first AttributeDescriptor operand
     */
    public Set<Operation> getAllowedOperations() {
        // Only the first AttributeDescriptor counts; plain values and any later descriptors are
        // skipped.
        for (Object operand : this.operands) {
            if (operand instanceof AttributeDescriptor) {
                return ((AttributeDescriptor)operand).getAllowedOperations();
            }
        }
        return Collections.emptySet();
    }
}
