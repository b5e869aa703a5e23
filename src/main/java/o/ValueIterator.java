/*
 * Read-only iterator whose subclass produces elements through computeNext and signals the end by
 * calling endOfData. hasNext computes one element ahead and caches it, and next hands it out and
 * returns the state to NOT_READY.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ValueIterator<T> implements Iterator<T> {
  private State state = State.NOT_READY;
  private T next;

  @Override
  public final boolean hasNext() {
    com.google.common.base.Preconditions.checkState(state != State.FAILED);
    switch (state) {
      case DONE:
        return false;
      case READY:
        return true;
      default:
        // State stays FAILED while computeNext runs, so if it throws, later hasNext calls fail
        // checkState instead of retrying.
        state = State.FAILED;
        next = computeNext();
        // Only endOfData, called inside computeNext, moves the state to DONE here.
        if (state != State.DONE) {
          state = State.READY;
          return true;
        }
        return false;
    }
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = State.NOT_READY;
    T result = next;
    // Clearing the cached element drops the iterator's reference to it.
    next = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  protected abstract T computeNext();

  protected final T endOfData() {
    state = State.DONE;
    return null;
  }

  enum State {
    READY, NOT_READY, DONE, FAILED
  }
}
