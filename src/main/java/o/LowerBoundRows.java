/*
 * Marker interface that adds no members to RowSorted.
 */
package o;

public interface LowerBoundRows extends RowSorted {
}
