/*
 * Lazy iterator that asks a subclass for an element only when hasNext or next needs one, and
 * caches it until next hands it out. The subclass returns each element from computeNext and ends
 * the sequence by returning endOfData(), which moves the shared state to done. Removal is not
 * supported.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class ComputingIterator<T> implements Iterator<T> {
    private T nextValue;
    // 1: value ready, 2: not yet computed, 3: done, 4: computing
    private int state = 2;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        // A hasNext call made while computeNext is still running, for example from inside
        // computeNext, lands here and throws.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int offset = state - 1;
        if (state == 0) {
            throw null;
        }
        boolean result = true;
        if (offset != 0) {
            if (offset != 2) {
                // The state is set to computing before computeNext runs, so a reentrant call is
                // caught, and computeNext can overwrite it with 3 through endOfData.
                this.state = 4;
                this.nextValue = computeNext();
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            result = false;
        }
        return result;
    }

    @Override // java.util.Iterator
    public final T next() {
        if (hasNext()) {
            // Returning to "not yet computed" makes the next hasNext compute a fresh element, and
            // clearing nextValue drops the iterator's reference to the element just returned.
            this.state = 2;
            T t = this.nextValue;
            this.nextValue = null;
            return t;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    protected ComputingIterator() {
    }

    protected final T endOfData() {
        this.state = 3;
        return null;
    }

    protected abstract T computeNext();
}
