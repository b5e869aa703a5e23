/*
 * Defines a weak reference to a Throwable that compares by identity. Its hash is the identity hash
 * taken at creation, so it stays the same after the referent is cleared.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableRef extends WeakReference<Throwable> {
    private final int hash;

    public ThrowableRef(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        this.hash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableRef throwableRef = (ThrowableRef) obj;
        // Once both referents are cleared, get() returns null on each, so two cleared references
        // with equal hashes compare equal.
        return this.hash == throwableRef.hash && get() == throwableRef.get();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
