/*
 * Stand-in for the logging library's marker interface of resource bundles
 * keyed by message id. It has no members.
 */
package oracle.core.ojdl.logging;

public interface MessageIdKeyResourceBundle {
}
