/*
 * Reads a "data" map and a "schema" string from the notify map of a newLinkedHashSet supplied by a
 * builder. The builder stores the holder through cancelAll(holder) and builds the object through
 * cancelAll().
 */
package o;

import java.util.Map;
import java.util.Objects;

public final class newTreeSet extends newHashSet {
    private final newLinkedHashSet holder;

    protected newTreeSet(INotificationSideChannel<?> builder) {
        super(builder);
        // Building before a holder is given throws NullPointerException here.
        this.holder = (newLinkedHashSet) Objects.requireNonNull(builder.cancelAll);
    }

    @Override
    public final Map<String, Object> getDefaultImpl() {
        try {
            // Any failure, such as a null holder map or a non-Map value, returns null instead of
            // propagating.
            return (Map) this.holder.notify.get("data");
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final String asBinder() {
        // Unlike getDefaultImpl, a non-String value here throws ClassCastException.
        return (String) this.holder.notify.get("schema");
    }

    public abstract static class INotificationSideChannel<T extends INotificationSideChannel<T>> extends newCopyOnWriteArraySet.cancel<T> {
        newLinkedHashSet cancelAll;

        public final T cancelAll(newLinkedHashSet holder) {
            this.cancelAll = holder;
            return (T) cancel();
        }

        public final newTreeSet cancelAll() {
            return new newTreeSet(this);
        }
    }

    public static final class cancelAll extends INotificationSideChannel {
        private cancelAll() {
        }

        public cancelAll(byte b) {
            this();
        }

        @Override
        protected final newCopyOnWriteArraySet.cancel cancel() {
            // Returning this fixes the builder's self type, so chained calls keep the concrete
            // class.
            return this;
        }
    }
}
