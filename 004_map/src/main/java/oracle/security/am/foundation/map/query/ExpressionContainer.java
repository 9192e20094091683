/*
 * Holds an ordered list of expressions that is itself an expression, so containers can nest inside
 * one another. The constructors and append methods wrap a query string, Subject or Operation in an
 * ExpressionElement before adding it. The inspection methods look only at direct elements and skip
 * nested containers, casting every other member to ExpressionElement.
 */
package oracle.security.am.foundation.map.query;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * This class is an Expression container, a LinkedList of Expressions which is
 * itself an Expression, with helpers to inspect the clauses of its elements.
 */
public class ExpressionContainer extends LinkedList<Expression>
                                 implements Expression {
    public ExpressionContainer() {
        super();
    }

    public ExpressionContainer(Expression expr) {
        super();
        add(expr);
    }
    
    public ExpressionContainer(CharSequence clause) {
        super();
        add(new ExpressionElement(clause));
    }

    public ExpressionContainer(Subject subject) {
        super();
        add(new ExpressionElement(subject));
    }
    
    /**
     * The filter's expression is added unwrapped, so it may be a whole nested container; a null
     * expression is skipped so that no null entries reach the list.
     */
    public void append(MapFilter filter) {
        Expression expression = filter.getExpression();
        if (expression != null) {
            add(expression);
        }
    }
    
    public void append(Subject subject) {
        add(new ExpressionElement(subject));
    }
    
    public void append(Operation operation) {
        add(new ExpressionElement(operation));
    }
    
    /**
     * The varargs become the element's parameter list, so append("a = ?", 5) adds clause "a = ?"
     * with params [5].
     */
    public void append(CharSequence str, Object... params) {
        add(new ExpressionElement(str, Arrays.asList(params)));
    }
    
    /**
     * Matches need the exact same runtime class as well as equals, so a subclass instance never
     * matches; a null argument matches an element whose clause is null.
     */
    public boolean containsClause(Object obj) {
        for (Expression exp : this) {
            if (exp instanceof ExpressionContainer) {
                continue;
            }
            
            Object clauseObj = ((ExpressionElement)exp).getClause();
            if ((obj == null) && (clauseObj == null)) {
                return true;
            }
            if ((obj != null) && (clauseObj != null) &&
                (obj.getClass() == clauseObj.getClass()) &&
                (clauseObj.equals(obj))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Unlike containsClause, subclasses match here through isAssignableFrom; a null type matches
     * only a null clause.
     */
    public boolean containsClauseType(Class clauseType) {
        for (Expression exp : this) {
            if (exp instanceof ExpressionContainer) {
                continue;
            }
            
            Object clauseObj = ((ExpressionElement)exp).getClause();
            if ((clauseType == null) && (clauseObj == null)) {
                return true;
            }
            
            if ((clauseObj != null) && (clauseType != null) &&
                clauseType.isAssignableFrom(clauseObj.getClass())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only the first ValueExtractor among direct elements is removed, through the iterator so the
     * loop can keep going safely; returns null when there is none.
     */
    public ValueExtractor removeExtractor() {
        ValueExtractor result = null;
        Iterator<Expression> it = iterator();
        while (it.hasNext()) {
            Expression exp = it.next();
            
            if (exp instanceof ExpressionContainer) {
                continue;
            }
            
            Object clauseObj = ((ExpressionElement)exp).getClause();
            if (clauseObj instanceof ValueExtractor) {
                result = (ValueExtractor)clauseObj;
                it.remove();
                break;
            }
        }
        return result;
    }
}
