/*
 * Guava Ordering singleton that orders Comparable values by their own compareTo and rejects null
 * arguments. Its null-tolerant variants are built once and cached. reverse hands back a separate
 * singleton, and deserialization resolves to the same INSTANCE.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NaturalOrder extends Ordering implements Serializable {
    public static final NaturalOrder INSTANCE = new NaturalOrder();
    /**
     * Transient, so the cached orderings are not serialized and are rebuilt on first use.
     */
    private transient Ordering<Comparable> nullsFirstOrdering;
    private transient Ordering<Comparable> nullsLastOrdering;

    @Override // com.google.common.collect.Ordering, java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable left = (Comparable) obj;
        Comparable right = (Comparable) obj2;
        // A null argument throws NullPointerException here, so callers who need nulls must go
        // through nullsFirst or nullsLast.
        Preconditions.checkNotNull(left);
        Preconditions.checkNotNull(right);
        return left.compareTo(right);
    }

    @Override // com.google.common.collect.Ordering
    public final Ordering nullsFirst() {
        // Builds the wrapping ordering on the first call and returns the cached one afterwards.
        Ordering ordering = this.nullsFirstOrdering;
        if (ordering != null) {
            return ordering;
        }
        Ordering nullsFirst = super.nullsFirst();
        this.nullsFirstOrdering = nullsFirst;
        return nullsFirst;
    }

    @Override // com.google.common.collect.Ordering
    public final Ordering nullsLast() {
        Ordering ordering = this.nullsLastOrdering;
        if (ordering != null) {
            return ordering;
        }
        Ordering nullsLast = super.nullsLast();
        this.nullsLastOrdering = nullsLast;
        return nullsLast;
    }

    @Override // com.google.common.collect.Ordering
    public final Ordering reverse() {
        return ReverseNaturalOrder.INSTANCE;
    }

    /**
     * Deserialization yields INSTANCE rather than a new copy, which keeps identity comparisons
     * with INSTANCE valid.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    private NaturalOrder() {
    }

    public final String toString() {
        return "Ordering.natural()";
    }
}
