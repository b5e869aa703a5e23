/*
 * Yields its stored value once. The first next() sets done, after which hasNext() is false and
 * next() throws NoSuchElementException.
 */
package o;

import java.util.NoSuchElementException;

final class SingletonIterator<T> extends ReadOnlyIterator<T> {
  boolean done;

  final T value;

  SingletonIterator(T value) {
    this.value = value;
  }

  @Override
  public final boolean hasNext() {
    return this.done ^ true;
  }

  @Override
  public final T next() {
    if (!this.done) {
      this.done = true;
      return this.value;
    } 
    throw new NoSuchElementException();
  }
}
