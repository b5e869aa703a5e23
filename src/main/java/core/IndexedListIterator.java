/*
 * Base for read-only list iterators over a fixed size: subclasses supply elementAt, and this class
 * keeps a cursor between 0 and size. next reads at the cursor and then advances, while previous
 * steps back and then reads, so alternating next and previous calls return the same element.
 */
package core;

import java.util.NoSuchElementException;

abstract class IndexedListIterator<E> extends ReadOnlyListIterator<E> {

    private int cursor;
    private final int size;

    protected IndexedListIterator(int size, int index) {
        IndexChecks.checkPositionIndex(index, size, "index");
        this.size = size;
        this.cursor = index;
    }

    protected abstract E elementAt(int index);

    public final boolean hasNext() {
        return cursor < size;
    }

    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment reads the current slot before moving, so a cursor of 2 returns element 2
        // and leaves the cursor at 3.
        return elementAt(cursor++);
    }

    public final int nextIndex() {
        return cursor;
    }

    public final boolean hasPrevious() {
        return cursor > 0;
    }

    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--cursor);
    }

    public final int previousIndex() {
        // At the start this returns -1.
        return cursor-1;
    }
}
