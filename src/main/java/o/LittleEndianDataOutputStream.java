/*
 * Builds, at class load, one insertion-ordered set of Callables, and two accessors expose that
 * same set. Each BigIntegerMath value is converted by binomial. The converted list then goes
 * through three nested transitiveClosure.cancel calls, each with the asInterface result of a
 * binomial.INotificationSideChannel member. Each newReference from that result becomes a Callables
 * entry.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LittleEndianDataOutputStream {
    public static final LittleEndianDataOutputStream INSTANCE = new LittleEndianDataOutputStream();
    private static final Set<Callables> ENTRIES;

    // Converts every BigIntegerMath value, passes the result through three transitiveClosure steps
    // and collects the converted references in insertion order.
    static {
        Iterable<BigIntegerMath> values = (Iterable) BigIntegerMath.INotificationSideChannel$Stub;
        binomial companion = binomial.onTransact;
        // The list is presized to the source size when the values form a Collection, and to 10
        // otherwise.
        Collection converted = new ArrayList<>(values instanceof Collection
                ? ((Collection) values).size() : 10);
        for (BigIntegerMath value : values) {
            converted.add(binomial.INotificationSideChannel(value));
        }
        Iterable combined = (Iterable) transitiveClosure.cancel((Collection) transitiveClosure.cancel((Collection) transitiveClosure.cancel((Collection) converted,
                binomial.INotificationSideChannel.setCustomTitle.asInterface()),
                binomial.INotificationSideChannel.INotificationSideChannel$Default.asInterface()),
                binomial.INotificationSideChannel.INotificationSideChannel.asInterface());
        // The LinkedHashSet drops duplicate Callables and keeps the order in which they were first
        // seen.
        Collection<Callables> result = new LinkedHashSet<>();
        for (newReference reference : (Iterable<newReference>) combined) {
            result.add(Callables.cancel(reference));
        }
        // Both accessors return this same set object, so every caller shares it.
        ENTRIES = (Set) result;
    }

    private LittleEndianDataOutputStream() {
    }

    public static Set<Callables> INotificationSideChannel() {
        return ENTRIES;
    }

    public static Set<Callables> cancelAll() {
        return ENTRIES;
    }
}
