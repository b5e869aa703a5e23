/*
 * Wraps a Guava SortedMultiset so it can be used as a sorted, navigable set of its distinct
 * elements, and holds the work-database collaborators. SortedMultisetSet turns each SortedSet call
 * into the matching multiset range view or first/last entry. NavigableMultisetSet adds the
 * NavigableSet calls in the same way, and wraps every range view it returns in a new
 * NavigableMultisetSet. The range views are views of the same multiset, not copies.
 * EquivalentSetProvider itself only stores the dao, title source and callback it is built with.
 */
package o;

import androidx.work.impl.WorkDatabase;

import com.google.common.collect.BoundType;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;
import com.google.common.collect.SortedMultiset;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.SortedSet;

public final class EquivalentSetProvider implements WorkComponent {
    final WorkDao dao;
    final TitleSource title;
    private final TaskCallback callback;

    /**
     * Shows each distinct element once, whatever its count in the multiset.
     */
    static class SortedMultisetSet<E> extends Multisets.ElementSet<E> implements SortedSet<E> {
        private final SortedMultiset<E> multiset;

        SortedMultisetSet(SortedMultiset<E> sortedMultiset) {
            this.multiset = sortedMultiset;
        }

        final SortedMultiset<E> sortedMultiset() {
            return this.multiset;
        }

        @Override
        public Iterator<E> iterator() {
            // Goes through the entry set, so {1,1,3} iterates as 1, 3 in the multiset's own order.
            return Multisets.elementIterator(this.multiset.entrySet().iterator());
        }

        @Override
        public Comparator<? super E> comparator() {
            return this.multiset.comparator();
        }

        @Override
        public SortedSet<E> subSet(E e, E e2) {
            // Half-open range, as SortedSet requires: for elements {1,3,5}, subSet(1,5) gives
            // {1,3}.
            return this.multiset.subMultiset(e, BoundType.CLOSED, e2, BoundType.OPEN).elementSet();
        }

        @Override
        public SortedSet<E> headSet(E e) {
            // The bound is excluded: headSet(3) on {1,3,5} gives {1}.
            return this.multiset.headMultiset(e, BoundType.OPEN).elementSet();
        }

        @Override
        public SortedSet<E> tailSet(E e) {
            // The bound is included: tailSet(3) on {1,3,5} gives {3,5}.
            return this.multiset.tailMultiset(e, BoundType.CLOSED).elementSet();
        }

        @Override
        public E first() {
            Multiset.Entry<E> firstEntry = this.multiset.firstEntry();
            // An empty multiset has no first entry, so this throws as SortedSet.first requires
            // rather than returning null.
            if (firstEntry == null) {
                throw new NoSuchElementException();
            }
            return firstEntry.getElement();
        }

        @Override
        public E last() {
            Multiset.Entry<E> lastEntry = this.multiset.lastEntry();
            if (lastEntry == null) {
                throw new NoSuchElementException();
            }
            return lastEntry.getElement();
        }

        /**
         * Supplies the backing multiset that Multisets.ElementSet needs for its own set
         * operations.
         */
        @Override
        public final Multiset multiset() {
            return this.multiset;
        }
    }

    public static class NavigableMultisetSet<E> extends SortedMultisetSet<E> implements NavigableSet<E> {
        public NavigableMultisetSet(SortedMultiset<E> sortedMultiset) {
            super(sortedMultiset);
        }

        @Override
        public E lower(E element) {
            // The last entry strictly below the element: on {1,1,3,5}, lower(3) gives 1 and
            // lower(1) gives null.
            Multiset.Entry<E> lastEntry = sortedMultiset().headMultiset(element, BoundType.OPEN).lastEntry();
            if (lastEntry == null) {
                return null;
            }
            return lastEntry.getElement();
        }

        @Override
        public E floor(E element) {
            // Same as lower, but the bound is closed, so floor(3) on {1,3,5} gives 3 itself.
            Multiset.Entry<E> lastEntry = sortedMultiset().headMultiset(element, BoundType.CLOSED).lastEntry();
            if (lastEntry == null) {
                return null;
            }
            return lastEntry.getElement();
        }

        @Override
        public E ceiling(E element) {
            // The first entry at or above the element: ceiling(4) on {1,3,5} gives 5.
            Multiset.Entry<E> firstEntry = sortedMultiset().tailMultiset(element, BoundType.CLOSED).firstEntry();
            if (firstEntry == null) {
                return null;
            }
            return firstEntry.getElement();
        }

        @Override
        public E higher(E element) {
            // An open bound skips the element itself: higher(5) on {1,3,5} gives null.
            Multiset.Entry<E> firstEntry = sortedMultiset().tailMultiset(element, BoundType.OPEN).firstEntry();
            if (firstEntry == null) {
                return null;
            }
            return firstEntry.getElement();
        }

        @Override
        public NavigableSet<E> descendingSet() {
            // Reverses the order by wrapping the multiset's descending view, so later changes to
            // the multiset still show through.
            return new NavigableMultisetSet<>(sortedMultiset().descendingMultiset());
        }

        @Override
        public Iterator<E> descendingIterator() {
            return descendingSet().iterator();
        }

        @Override
        public E pollFirst() {
            // Removes the whole entry and not one copy: pollFirst on {1,1,3} returns 1 and leaves
            // {3}.
            Multiset.Entry<E> pollFirstEntry = sortedMultiset().pollFirstEntry();
            if (pollFirstEntry == null) {
                return null;
            }
            return pollFirstEntry.getElement();
        }

        @Override
        public E pollLast() {
            Multiset.Entry<E> pollLastEntry = sortedMultiset().pollLastEntry();
            if (pollLastEntry == null) {
                return null;
            }
            return pollLastEntry.getElement();
        }


        @Override
        public NavigableSet<E> subSet(E e, boolean z, E e2, boolean z2) {
            // BoundType.forBoolean maps true to CLOSED and false to OPEN, so the inclusive flags
            // carry straight through.
            return new NavigableMultisetSet<>(sortedMultiset().subMultiset(e, BoundType.forBoolean(z), e2, BoundType.forBoolean(z2)));
        }

        @Override
        public NavigableSet<E> headSet(E e, boolean z) {
            return new NavigableMultisetSet<>(sortedMultiset().headMultiset(e, BoundType.forBoolean(z)));
        }

        @Override
        public NavigableSet<E> tailSet(E e, boolean z) {
            return new NavigableMultisetSet<>(sortedMultiset().tailMultiset(e, BoundType.forBoolean(z)));
        }
    }

    public EquivalentSetProvider(WorkDatabase workDatabase, TitleSource title, TaskCallback callback) {
        this.title = title;
        this.callback = callback;
        // The dao comes from the database's write() accessor, so workDatabase must be non-null
        // when this is built.
        this.dao = workDatabase.write();
    }
}
