/*
 * Pairs a fixed value with the lock handed to the base class and returns that value through
 * isSubtypeOf; the value cannot change after construction.
 */
package o;

public final class isFinite extends urlFragmentEscaper implements isSubtypeOf {
    private final Object INotificationSideChannel$Default;

    public isFinite(newReentrantReadWriteLock lock, Object value) {
        super(lock);
        this.INotificationSideChannel$Default = value;
    }

    @Override // o.isSubtypeOf
    public final Object INotificationSideChannel$Default() {
        return this.INotificationSideChannel$Default;
    }
}
