package oracle.security.am.foundation.map.query;

/**
 * Abstract representation of a logical expression of filters.
 */
public interface Expression {
}
