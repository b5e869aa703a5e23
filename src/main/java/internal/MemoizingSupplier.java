/*
 * Wraps a ValueSupplier so the delegate's result is computed once and cached, and later get calls
 * return that cached value, including a cached null. value and initialized are transient, so only
 * the delegate is serialized.
 */
package internal;

import java.io.Serializable;

final class MemoizingSupplier<T> implements Serializable, ValueSupplier<T> {
    final ValueSupplier<T> delegate;
    transient T value;
    transient volatile boolean initialized;

    // Double-checked locking: the delegate is queried at most once.
    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T result = this.delegate.get();
                    this.value = result;
                    // initialized is volatile and written after value, so a thread that sees it
                    // true without the lock also sees the stored value.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        } else {
            // Before the first get, the delegate itself is printed instead of a result.
            obj = this.delegate;
        }
        String valueOf = String.valueOf(obj);
        StringBuilder sb = new StringBuilder(valueOf.length() + 19);
        sb.append("Suppliers.memoize(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }

    MemoizingSupplier(ValueSupplier<T> delegate) {
        java.util.Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
}
