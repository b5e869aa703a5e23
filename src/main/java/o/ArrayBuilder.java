/*
 * Collects non-null elements into a growable Object array, filling slots from index 0 and counting
 * them in size. Before each write, ensureCapacity grows the array or, when forceCopy is set,
 * clones it so the earlier array is left unchanged.
 */
package o;

import java.util.Arrays;
import java.util.Objects;

class ArrayBuilder<E> extends CollectionBuilder<E> {
  Object[] contents = new Object[4];

  boolean forceCopy;

  int size = 0;

  private final void ensureCapacity(int minCapacity) {
    Object[] elements = this.contents;
    int i = elements.length;
    if (i < minCapacity) {
      // Grows by about half plus one, so 4 becomes 7. If that is still short, it takes the next
      // power of two, so 4 with a minimum of 20 becomes 32. An overflowed negative size is capped
      // at Integer.MAX_VALUE.
      int j = i + (i >> 1) + 1;
      if (j < minCapacity)
        j = Integer.highestOneBit(minCapacity - 1) << 1; 
      i = j;
      if (j < 0)
        i = Integer.MAX_VALUE; 
      this.contents = Arrays.copyOf(elements, i);
      this.forceCopy = false;
      return;
    } 
    if (this.forceCopy) {
      this.contents = (Object[])elements.clone();
      this.forceCopy = false;
    } 
  }

  public final ArrayBuilder<E> add(E element) {
    // Null is rejected before size or the array changes.
    Objects.requireNonNull(element);
    ensureCapacity(this.size + 1);
    Object[] elements = this.contents;
    int i = this.size;
    this.size = i + 1;
    elements[i] = element;
    return this;
  }

  // The capacity argument is not used; storage starts with four slots.
  ArrayBuilder(int capacity) {}
}
