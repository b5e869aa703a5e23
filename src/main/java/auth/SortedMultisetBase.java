/*
 * Supplies the navigation methods of a Guava SortedMultiset on top of two entry iterators:
 * ascending from the parent base and descending from subclasses. First, last and poll operations
 * take the head of the matching iterator, and ranges are composed from tail and head views. The
 * reversed view is a Descending inner object that delegates back to this instance.
 */
package auth;

import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.Multiset.Entry;
import com.google.common.collect.Multisets;
import com.google.common.collect.Ordering;
import com.google.common.collect.SortedMultiset;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public abstract class SortedMultisetBase<E> extends AbstractMultisetBase<E> implements SortedMultiset<E> {

    /**
     * Filled lazily by descendingMultiset; it is transient, so a deserialized instance rebuilds it
     * on first use.
     */
    private transient SortedMultiset<E> descendingMultisetCache;

    private Comparator<? super E> elementComparator;

    public SortedSet<E> sortedElementSet() {
        return elementSet();
    }

    SortedMultisetBase() {
        // With no comparator given, elements are ordered by their natural Comparable order.
        this((Comparator) Ordering.natural());
    }

    public SortedMultisetBase(Comparator<? super E> comparator) {
        this.elementComparator = Preconditions.checkNotNull(comparator);
    }

    @Override
    public NavigableSet<E> elementSet() {
        return (NavigableSet<E>) super.elementSet();
    }

    @Override
    public Comparator<? super E> comparator() {
        return this.elementComparator;
    }

    @Override
    public Entry<E> firstEntry() {
        Iterator<Entry<E>> it = ascendingEntryIterator();
        if (it.hasNext()) {
            // Returns the live first entry, or null when the multiset is empty.
            return it.next();
        }
        return null;
    }

    @Override
    public Entry<E> lastEntry() {
        Iterator<Entry<E>> it = descendingEntryIterator();
        if (it.hasNext()) {
            return it.next();
        }
        return null;
    }

    @Override
    public Entry<E> pollFirstEntry() {
        Iterator<Entry<E>> it = ascendingEntryIterator();
        if (it.hasNext()) {
            Entry<E> next = it.next();
            // The element and count are copied into an immutable entry before removal, so the
            // caller sees the values as they were.
            Entry<E> immutableEntry = Multisets.immutableEntry(next.getElement(), next.getCount());
            it.remove();
            return immutableEntry;
        }
        return null;
    }

    @Override
    public Entry<E> pollLastEntry() {
        Iterator<Entry<E>> it = descendingEntryIterator();
        if (it.hasNext()) {
            Entry<E> next = it.next();
            Entry<E> immutableEntry = Multisets.immutableEntry(next.getElement(), next.getCount());
            it.remove();
            return immutableEntry;
        }
        return null;
    }

    @Override
    public SortedMultiset<E> subMultiset(E e, BoundType boundType, E e2, BoundType boundType2) {
        Preconditions.checkNotNull(boundType);
        Preconditions.checkNotNull(boundType2);
        // Both bound types are checked for null first; the range is the tail from e, then the head
        // up to e2 within that tail.
        return tailMultiset(e, boundType).headMultiset(e2, boundType2);
    }

    @Override
    public SortedMultiset<E> descendingMultiset() {
        SortedMultiset<E> sortedMultiset = this.descendingMultisetCache;
        if (sortedMultiset != null) {
            return sortedMultiset;
        }
        // Not synchronized, so concurrent first calls may each create a Descending; later calls
        // return whichever one was cached.
        Descending descending = new Descending();
        this.descendingMultisetCache = descending;
        return descending;
    }

    @Override
    final Set<E> createElementSet() {
        return new SetViews.ElementSet<>(this);
    }

    protected abstract Iterator<Entry<E>> descendingEntryIterator();

    final class Descending extends DescendingMultiset<E> {
        @Override
        final SortedMultiset<E> forwardMultiset() {
            return SortedMultisetBase.this;
        }

        @Override
        final Iterator<Entry<E>> entryIterator() {
            return SortedMultisetBase.this.descendingEntryIterator();
        }

        @Override
        public final Iterator<E> iterator() {
            // Iterates the reversed view, so each element repeats by its count in descending
            // order.
            return Multisets.iteratorImpl(SortedMultisetBase.this.descendingMultiset());
        }
    }
}
