/*
 * Read-only view of a header's count, line limit and expansion state.
 */
package o;

interface HeaderView {
    int getCount();

    MaxLines getMaxLines();

    boolean isExpanded();
}
