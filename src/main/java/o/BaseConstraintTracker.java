/*
 * Abstract base that only passes an initial state to StateHolder.
 */
package o;

public abstract class BaseConstraintTracker<T> extends StateHolder<T> {
    protected BaseConstraintTracker(T initialState) {
        super(initialState);
    }
}
