package oracle.security.am.foundation.map.querymodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.query.Operation;

/**
 * Base implementation for Criteria of {@link Operation}.ALL, {@link
 * Operation}.ANY, {@link Operation}.AND, {@link Operation}.OR and {@link
 * Operation}.NOT. A LogicCriterion joins together all included sub-criteria
 * when processed by a SearchProvider.
 * 
 */
public class LogicCriterion extends AbstractCriterion {
    
    /** Fully-qualifed named of this class */
    private static final String CLASS = LogicCriterion.class.getName();
    private static final String ADD_CRITERION = "addCriterion";
    private static final String SET_OPERATION = "setOperation";
    /**
     * Children keep their insertion order, and duplicates can end up in the list.
     */
    private List<Criterion> childCriteria = new ArrayList<Criterion>();
    private static final Set<Operation> ALLOWED_OPERATORS;
    static {
        ALLOWED_OPERATORS =
                Collections.unmodifiableSet(new HashSet<Operation>(Arrays.asList(Operation.ALL,
                                                                                 Operation.ANY,
                                                                                 Operation.AND,
                                                                                 Operation.OR,
                                                                                 Operation.NOT)));
    }

    private static Logger logger = OAMLogger.getLogger(Component.FNDA);

    /**
     * Create a LogicCriterion with the given name.
     * 
     * @param name
     *            the String to use for the name of the criterion
     */
    public LogicCriterion(String name) {
        // No operation is set yet, so addCriterion does not limit the child count until one is
        // set.
        super(name);
    }

    /**
     * Create a LogicCriterion with the given name and logical Operation with
     * the provided children.
     * 
     * @param name
     *            the String to use for the name of the criterion
     * @param op
     *            the logical Operation
     * @param criteria
     *            the Criterion to join with this LogicCriterion's operation
     */
    public LogicCriterion(String name, Operation op, Criterion... criteria) {
        // setOperation runs inside the super constructor, before the children are added. An
        // operation not in the allowed set therefore throws before any child is added.
        super(name, op);
        for (Criterion criterion : criteria) {
            addCriterion(criterion);
        }
    }

    /**
     * Add the specified <tt>Criterion</tt> to the LogicCriterion's child list
     * 
     * @param criterion
     *            the <tt>Criterion</tt> to add
     */
    public void addCriterion(Criterion criterion) {
        // Only a criterion not already present is checked against the operand limit and added;
        // a duplicate is ignored.
        if (!childCriteria.contains(criterion)) {
            Operation op = getOperation();
            if (op != null) {
                int operandCount = op.getOperandCount();
                // A negative count, such as -1 for ALL and ANY, means there is no limit. NOT
                // allows one child, and AND and OR allow two.
                if ((operandCount > -1) &&
                    (childCriteria.size() >= operandCount)) {
                    MapRuntimeException mre =
                        new MapRuntimeException("OAMSSA-04035", getOperation(),
                                                operandCount);
                    logger.throwing(CLASS, ADD_CRITERION, mre);
                    throw mre;
                }
            }
            childCriteria.add(criterion);
        }
    }

    /**
     * Remove the specified <tt>Criterion</tt> from the LogicCriterion's child
     * list
     * 
     * @param criterion
     *            the <tt>Criterion</tt> to remove
     */
    public void removeCriterion(Criterion criterion) {
        childCriteria.remove(criterion);
    }

    /**
     * Get the child list of Criteria for this group
     * 
     * @return the child list <tt>List</tt> of <tt>Criterion</tt>
     */
    public List<Criterion> getCriteria() {
        // Returns the live list, so callers can bypass the operand limit checked in addCriterion.
        return this.childCriteria;
    }

    /**
     * Set the operation of the logic criterion to one of ALLOWED_OPERATORS
     */
    @Override
    public void setOperation(Operation operation) {
        // Null is not in the set, so null also throws. An existing child list is not checked again
        // against the new operand count.
        if (ALLOWED_OPERATORS.contains(operation)) {
            super.setOperation(operation);
        } else {
            MapRuntimeException mre =
                new MapRuntimeException("OAMSSA-04036", CLASS, operation);
            logger.throwing(CLASS, SET_OPERATION, mre);
            throw mre;
        }
    }

    /** {@inheritDoc} */
    public Set<Operation> getAllowedOperations() {
        return ALLOWED_OPERATORS;
    }
}
