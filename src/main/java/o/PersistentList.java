/*
 * Implements an immutable singly linked list in which each node stores its element, the rest of
 * the list and its own length. Lists share tails, so without copies only the nodes in front of the
 * removed element. A shared empty node of size zero ends every chain, and iteration follows tail
 * links until it reaches that node.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PersistentList<E> implements Iterable<E> {
    private static final PersistentList<Object> EMPTY = new PersistentList();
    public final E head;
    public final int size;
    public final PersistentList<E> tail;

    static int sizeOf(PersistentList<?> persistentList) {
        return persistentList.size;
    }

    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) EMPTY;
    }

    private PersistentList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    PersistentList(E e, PersistentList<E> persistentList) {
        this.head = e;
        this.tail = persistentList;
        // Size comes from the tail, so the tail must not be null; end a chain with empty().
        this.size = persistentList.size + 1;
    }

    public final E get(int i) {
        if (i >= 0 && i <= this.size) {
            try {
                // Goes to the node at index i with nodeAt and reads its head through a new
                // iterator.
                return new NodeIterator<>(nodeAt(i)).next();
            } catch (NoSuchElementException e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Index: ");
                stringBuilder.append(i);
                throw new IndexOutOfBoundsException(stringBuilder.toString());
            }
        }
        throw new IndexOutOfBoundsException();
    }

    final PersistentList<E> without(Object obj) {
        if (this.size == 0) {
            return this;
        }
        // Removes only the first equal element: [a, b, a] without a becomes [b, a].
        if (this.head.equals(obj)) {
            return this.tail;
        }
        PersistentList<E> without = this.tail.without(obj);
        // If nothing further down was removed, this node is returned as is and nothing is copied.
        return without == this.tail ? this : new PersistentList(this.head, without);
    }

    // Follows i tail links starting from this node.
    private PersistentList<E> nodeAt(int i) {
        // i and node.size both drop by one each step, so the bound holds throughout if it holds at
        // the start; for size 3 and i 2 the loop stops on the node of size 1.
        for (PersistentList<E> node = this; i >= 0 && i <= node.size; node = node.tail, i--) {
            if (i == 0) {
                return node;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Iterator<E> iterator() {
        return new NodeIterator<>(nodeAt(0));
    }

    static final class NodeIterator<E> implements Iterator<E> {
        private PersistentList<E> current;

        public NodeIterator(PersistentList<E> node) {
            this.current = node;
        }

        @Override
        public final boolean hasNext() {
            return PersistentList.sizeOf(this.current) > 0;
        }

        @Override
        public final E next() {
            // next does not check hasNext, so callers must check before each call.
            E value = this.current.head;
            this.current = this.current.tail;
            return value;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
