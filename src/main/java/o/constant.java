/*
 * Holds a non-null map from E keys to N values and implements lookup, removal and insertion over
 * it. Key-set accessors return read-only views, node-set accessors defer to the subclass's
 * INotificationSideChannel(), and the boolean overloads skip removal or insertion when the flag is
 * true.
 */
package o;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

abstract class constant<N, E> implements fromNullable<N, E> {
    protected final Map<E, N> cancel;

    protected constant(Map<E, N> map) {
        this.cancel = com.google.common.base.Preconditions.checkNotNull(map);
    }

    @Override
    public final Set<N> INotificationSideChannel$Stub() {
        return INotificationSideChannel();
    }

    @Override
    public final Set<N> setDefaultImpl() {
        return INotificationSideChannel();
    }

    @Override
    public final Set<E> INotificationSideChannel$Default() {
        return Collections.unmodifiableSet(this.cancel.keySet());
    }

    @Override
    public final N INotificationSideChannel$Default(E e) {
        // A key with no mapping yields null and so a NullPointerException; only keys already added
        // can be looked up.
        return com.google.common.base.Preconditions.checkNotNull(this.cancel.get(e));
    }

    @Override
    public N cancelAll(E e, boolean z) {
        if (z) {
            return null;
        }
        return cancelAll(e);
    }

    @Override
    public N cancelAll(E e) {
        return com.google.common.base.Preconditions.checkNotNull(this.cancel.remove(e));
    }

    @Override
    public void cancelAll(E e, N n, boolean z) {
        if (!z) {
            notify(e, n);
        }
    }

    @Override
    public void notify(E e, N n) {
        // put runs before the check, so adding an existing key replaces its value and then throws
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(this.cancel.put(e, n) == null);
    }

    @Override
    public final Set<E> cancelAll() {
        return Collections.unmodifiableSet(this.cancel.keySet());
    }

    @Override
    public final Set<E> cancel() {
        return Collections.unmodifiableSet(this.cancel.keySet());
    }
}
