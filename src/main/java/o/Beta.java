/*
 * A Guava Ordering under which all objects compare equal. Its sort and reverse shortcuts follow
 * from that, and deserialization resolves to the one shared INSTANCE.
 */
package o;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.List;

public final class Beta extends Ordering<Object> implements Serializable {
    public static final Beta INSTANCE = new Beta();

    Beta() {
    }

    /**
     * With every pair equal, a stable sort keeps iteration order, so a plain copy in that order is
     * already the sorted result.
     */
    @Override
    public final <E> List<E> sortedCopy(Iterable<E> iterable) {
        return Lists.newArrayList(iterable);
    }

    @Override
    public final <E> ImmutableList<E> immutableSortedCopy(Iterable<E> iterable) {
        return ImmutableList.copyOf(iterable);
    }

    @Override
    public final <S> Ordering<S> reverse() {
        // Reversing an order in which nothing differs gives the same order, so the instance
        // returns itself.
        return (Ordering<S>) this;
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.allEqual()";
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return 0;
    }
}
