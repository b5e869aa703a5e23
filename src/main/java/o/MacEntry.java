/*
 * Declares a marker interface that extends BaseEntry and adds no members of its own.
 */
package o;

public interface MacEntry extends BaseEntry {
}
