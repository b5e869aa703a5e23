/*
 * Iterates the backing delegate of a ValueCollection. It fails fast if the owner swaps in a
 * different delegate object. Both constructors save the delegate reference, and hasNext and next
 * refresh the owner and then compare by identity. remove deletes through the inner iterator,
 * decrements the parent's size and then notifies the owner.
 */
package o;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

class ValueCollectionIterator implements Iterator {
    final ValueCollection owner;
    /**
     * Despite its name, this holds the delegate collection itself, compared by reference rather
     * than as a count.
     */
    final Collection expectedModCount;
    final Iterator iterator;
    ValueCollectionIterator(ValueCollection peekingCollection) {
        owner = peekingCollection;
        expectedModCount = owner.delegate;
        Collection collection = owner.delegate;
        // A List delegate gets a list iterator, and any other collection gets its plain iterator.
        iterator = collection instanceof List
                ? ((List<?>) collection).listIterator()
                : collection.iterator();
    }
    final void checkModCount() {
        owner.refresh();
        if (owner.delegate != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
    public final boolean hasNext() {
        checkModCount();
        return iterator.hasNext();
    }
    public final Object next() {
        checkModCount();
        return iterator.next();
    }
    public final void remove() {
        iterator.remove();
        owner.parent.size--;
        owner.afterRemove();
    }
    /**
     * Wraps an iterator supplied by the caller instead of creating one, but still saves the
     * current delegate for the identity check.
     */
    ValueCollectionIterator(ValueCollection peekingCollection, Iterator delegateIterator) {
        owner = peekingCollection;
        expectedModCount = peekingCollection.delegate;
        iterator = delegateIterator;
    }
}
