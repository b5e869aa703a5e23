/*
 * Reduces a collection by grouping elements through the mapper. From each group it keeps one
 * selected element plus the members whose mapped values do not match it. The grouping loop works
 * on a LinkedList copy and ends only when that copy is empty. Each round passes the copy to
 * done.cancelAll together with an ElementCollector bound to a fresh conflicts set. The class also
 * turns a Play services Status into an exception.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListenableScheduledFuture
        implements scrollToPosition {
    // Repeatedly takes the first remaining element, collects its group and keeps one selected
    // element per group together with the group members that do not match the selected one.
    public static final <H> Collection<H> INotificationSideChannel(Collection<? extends H> collection,
            asInt<? super H, ? extends checkedPow> mapper) {
        try {
            // Inputs of size 0 or 1 are returned as the same object, without copying, and the
            // mapper is never called.
            if (collection.size() <= 1) {
                return (Collection<H>) collection;
            }
            // Working on a copy leaves the caller's collection unchanged. Because the loop stops
            // only when this copy is empty, each round relies on done.cancelAll taking the grouped
            // elements out of it.
            LinkedList queue = new LinkedList<>(collection);
            AeadConfig.INotificationSideChannel resultCompanion = AeadConfig.cancelAll;
            AbstractCollection result = new AeadConfig<>((byte) 0);
            while (true) {
                Collection remaining = (Collection) queue;
                if (remaining.isEmpty()) {
                    return (Collection) result;
                }
                List queueList = (List) queue;
                if (queueList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                Object first = queueList.get(0);
                AeadConfig.INotificationSideChannel conflictCompanion = AeadConfig.cancelAll;
                AeadConfig conflicts = new AeadConfig<>((byte) 0);
                // Adds every item it is given to its target set and returns the shared
                // ElementOrder constant as the result of invoke.
                final class ElementCollector extends sha384 implements asInt {
                    private AeadConfig<H> target;

                    @Override
                    public final Object invoke(Object item) {
                        target.add(item);
                        return ElementOrder.INotificationSideChannel$Default;
                    }

                    ElementCollector(AeadConfig<H> target) {
                        super(1);
                        this.target = target;
                    }
                }
                // group holds the elements gathered for first, and any items done.cancelAll passes
                // to the collector end up in conflicts.
                Collection group = done.cancelAll(first, remaining, mapper, (asInt) new ElementCollector(conflicts));
                // A lone element with no conflicts goes straight into the result. For example, a
                // group {a} with nothing collected adds only a.
                if (group.size() == 1 && conflicts.isEmpty()) {
                    result.add(transitiveClosure.cancel((Iterable) group));
                    continue;
                }
                // Otherwise one element is selected and its mapped value is compared with the
                // mapped value of every group member. For example, in group {a, b, c} where a is
                // selected and only b maps to a different value, b joins conflicts.
                Object selected = done.cancel(group, mapper);
                checkedPow selectedValue = mapper.invoke((H) selected);
                for (Object candidate : group) {
                    if (!done.cancelAll(selectedValue, mapper.invoke((H) candidate))) {
                        ((Collection) conflicts).add(candidate);
                    }
                }
                Collection conflictCollection = (Collection) conflicts;
                // Conflicts are added before the selected element, so each round's conflicting
                // members come before its selected element in the result.
                if (!conflictCollection.isEmpty()) {
                    result.addAll(conflictCollection);
                }
                result.add(selected);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one, leaves unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Exception getException(com.google.android.gms.common.api.Status status) {
        // A status that carries a resolution becomes a ResolvableApiException; any other status
        // becomes an ApiException.
        if (status.hasResolution()) {
            return new com.google.android.gms.common.api.ResolvableApiException(status);
        }
        return new com.google.android.gms.common.api.ApiException(status);
    }

    /**
     * The generic cast lets a checked throwable be thrown without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
