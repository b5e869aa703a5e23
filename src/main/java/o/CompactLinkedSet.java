/*
 * Keeps the set's entries in insertion order by threading a doubly linked list through two int
 * arrays indexed by entry slot. Each hook from the base class (allocate, add, relocate on remove,
 * resize, clear) updates the links, so firstIndex followed by repeated successorOf walks the
 * entries in the order they were added.
 */
package o;

import com.google.common.collect.ObjectArrays;

import java.util.Arrays;

public final class CompactLinkedSet<E> extends CompactSet<E> {
    /**
     * Head and tail slots of the order list; both are -2 while it is empty.
     */
    private transient int firstEntry;
    private transient int lastEntry;
    /**
     * Both link arrays store the neighbour slot plus one, so 0 means unlinked and a stored -1
     * stands for the -2 end marker.
     */
    private transient int[] predecessor;
    private transient int[] successor;

    CompactLinkedSet() {
    }

    public CompactLinkedSet(int expectedSize) {
        super(expectedSize);
    }

    @Override
    final void initialize(int expectedSize) {
        super.initialize(expectedSize);
        this.firstEntry = -2;
        this.lastEntry = -2;
    }

    @Override
    final int allocateArrays() {
        int size = super.allocateArrays();
        this.predecessor = new int[size];
        this.successor = new int[size];
        return size;
    }

    @Override
    final int successorOf(int entry) {
        // Undoes the +1 offset: a stored 6 gives slot 5, and a stored -1 gives -2 at the tail.
        return this.successor[entry] - 1;
    }

    private void setSuccessor(int entry, int succ) {
        // Links both directions; -2 on either side moves the head or tail instead of writing an
        // array, e.g. setSuccessor(3, 5) sets successor[3]=6 and predecessor[5]=4.
        if (entry == -2) {
            this.firstEntry = succ;
        } else {
            this.successor[entry] = succ + 1;
        }
        if (succ == -2) {
            this.lastEntry = entry;
        } else {
            this.predecessor[succ] = entry + 1;
        }
    }

    @Override
    final void addEntry(int entry, E element, int hash, int mask) {
        super.addEntry(entry, element, hash, mask);
        // Appends the new slot after the current tail, then makes it the tail.
        setSuccessor(this.lastEntry, entry);
        setSuccessor(entry, -2);
    }

    @Override
    final void relocateLastEntry(int oldIndex, int mask) {
        // The hole at oldIndex is filled from the last slot: oldIndex is spliced out first, then
        // the moved entry's neighbours are repointed to oldIndex.
        int oldLastEntry = size() - 1;
        super.relocateLastEntry(oldIndex, mask);
        setSuccessor(this.predecessor[oldIndex] - 1, this.successor[oldIndex] - 1);
        if (oldIndex < oldLastEntry) {
            setSuccessor(this.predecessor[oldLastEntry] - 1, oldIndex);
            setSuccessor(oldIndex, this.successor[oldLastEntry] - 1);
        }
        // The vacated last slot is zeroed so it reads as unlinked.
        this.predecessor[oldLastEntry] = 0;
        this.successor[oldLastEntry] = 0;
    }

    @Override
    final void resizeArrays(int expectedSize) {
        super.resizeArrays(expectedSize);
        this.predecessor = Arrays.copyOf(this.predecessor, expectedSize);
        this.successor = Arrays.copyOf(this.successor, expectedSize);
    }

    @Override
    final int firstIndex() {
        return this.firstEntry;
    }

    @Override
    final int indexAfterRemove(int entry, int index) {
        // Returns entry while it is still a live slot, which now holds the relocated entry;
        // otherwise index.
        return entry >= size() ? index : entry;
    }

    @Override
    public final Object[] toArray() {
        return ObjectArrays.toArrayImpl(this);
    }

    @Override
    public final <T> T[] toArray(T[] a) {
        return ObjectArrays.toArrayImpl(this, a);
    }

    @Override
    public final void clear() {
        // The fills use size() before super.clear() runs.
        if (!needsAllocation()) {
            this.firstEntry = -2;
            this.lastEntry = -2;
            Arrays.fill(this.predecessor, 0, size(), 0);
            Arrays.fill(this.successor, 0, size(), 0);
            super.clear();
        }
    }
}
