package app;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a {@link Throwable} that is equal to another one only when both refer to the
 * same object.
 */
final class ThrowableReference extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> q) {
        super(referent, q);
        // The hash is captured at construction so it stays the same after the referent is cleared.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableReference other = (ThrowableReference) obj;
        // Two cleared references compare equal when their saved hashes match, because get() then
        // returns null for both.
        return identityHash == other.identityHash && this.get() == other.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
