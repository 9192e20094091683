package oracle.security.am.foundation.map.query;

import java.util.LinkedList;
import java.util.List;

/**
 * Expression which represents a single clause (a query string, a Subject or an
 * Operation) together with an optional list of parameters.
 *
 * This class exists mainly for implementations of the <tt>MapFilter</tt>
 * <tt>getExpression()</tt>.
 */
public class ExpressionElement implements Expression {
    private Object clause;
    /**
     * Never null; the list-taking constructor and setParamList append to it rather than replace
     * it.
     */
    private List paramList = new LinkedList();
    
    /**
     * Create an <tt>Expression</tt> with the given query clause.
     * 
     * @param exprClause the expression query clause
     */ 
    public ExpressionElement(CharSequence exprClause) {
        clause = exprClause;
    }
    
    public ExpressionElement(Subject subject) {
        clause = subject;
    }
    
    public ExpressionElement(Operation operation) {
        clause = operation;
    }
    
    public ExpressionElement(CharSequence exprClause, List params) {
        clause = exprClause;
        paramList.addAll(params);
    }
    
    public void setClause(CharSequence exprClause) {
        clause = exprClause;
    }
    
    public void setClause(Subject subject) {
        clause = subject;
    }
    
    public Object getClause() {
        return clause;
    }
    
    /**
     * Appends to the current parameters, so calling this twice keeps both sets.
     */
    public void setParamList(List paramList) {
        this.paramList.addAll(paramList);
    }
    
    public List getParamList() {
        return paramList;
    }
    
    /**
     * Two elements are equal only when both clauses are null or equal and their parameter lists
     * are equal in order; hashCode uses the same two parts.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ExpressionElement) {
            ExpressionElement other = (ExpressionElement)obj;
            
            if ((clause == null) && (other.getClause() == null)) {
                return paramList.equals(other.getParamList());
            }
            
            if ((clause != null) && (other.getClause() != null)) {
                if (clause.equals(other.getClause())) {
                    return paramList.equals(other.getParamList());
                }
            }
        }
        return false;
    }
    
    public int hashCode() {
        return ((clause != null ? clause.hashCode() : 0) + paramList.hashCode());
    }
}
