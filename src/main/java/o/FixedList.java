/*
 * Read-only random-access List whose reads rest on a subclass's size() and get(). Search,
 * equality, hashing and copying loop over indexes, iteration goes through IndexedListIterator, and
 * each mutating method throws UnsupportedOperationException. Empty results reuse
 * ArrayFixedList.EMPTY and one shared empty iterator instead of allocating.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class FixedList<E> extends FixedCollection<E> implements List<E>, RandomAccess {
  private static final ReadOnlyListIterator<Object> EMPTY = new IndexedListIterator<Object>(ArrayFixedList.EMPTY, 0);

  FixedList() {}

  static <E> FixedList<E> create(Object[] elements, int length) {
    // A zero length ignores the array and returns the shared empty list.
    return (length == 0) ? (FixedList)ArrayFixedList.EMPTY : new ArrayFixedList<E>(elements, length);
  }

  public final ReadOnlyListIterator<E> iteratorAt(int index) {
    // The index is checked against size() before the empty shortcut, so the shared EMPTY iterator
    // is handed out only after that check.
    IndexChecks.checkPositionIndex(index, size(), "index");
    if (isEmpty())
      return (ReadOnlyListIterator)EMPTY; 
    return new IndexedListIterator<E>(this, index);
  }

  public static <E> FixedList<E> of(E element) {
    Object[] elements = new Object[1];
    elements[0] = element;
    // The element is checked for null before the list is built, which matters because hashCode
    // calls hashCode() on each element.
    ElementChecks.checkElementNotNull(elements[0], 0);
    return create(elements, 1);
  }

  @Override
  @Deprecated
  public final void add(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(int index, Collection<? extends E> elements) {
    throw new UnsupportedOperationException();
  }

  @Override
  int copyInto(Object[] target, int offset) {
    int i = size();
    for (int j = 0; j < i; j++)
      target[offset + j] = get(j); 
    return offset + i;
  }

  @Override
  public final ReadOnlyIterator<E> fixedIterator() {
    return iteratorAt(0);
  }

  @Override
  public final boolean contains(Object object) {
    boolean bool;
    if (indexOf(object) >= 0) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true; 
    if (!(other instanceof List))
      return false; 
    List list = (List)other;
    int size = size();
    if (size != list.size())
      return false; 
    // The sizes already match here, so an index walk is enough for random-access lists. Other
    // lists are walked with two iterators, returning false at the first unequal pair.
    if (list instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        if (!ObjectEquality.equal(get(i), list.get(i)))
          return false; 
      } 
      return true;
    } 
    Iterator<E> iterator = iterator();
    Iterator<Object> otherIterator = list.iterator();
    do {
      if (!iterator.hasNext()) {
        if (!otherIterator.hasNext())
          return true; 
      } else {
        continue;
      } 
      return false;
    } while (otherIterator.hasNext() && ObjectEquality.equal(iterator.next(), otherIterator.next()));
    return false;
  }

  @Override
  public final int hashCode() {
    int i = size();
    int j = 1;
    for (int k = 0; k < i; k++)
      j = j * 31 + get(k).hashCode(); 
    return j;
  }

  @Override
  public final int indexOf(Object object) {
    // Null never matches, so contains(null) is always false.
    if (object == null)
      return -1; 
    int i = size();
    for (int j = 0; j < i; j++) {
      if (object.equals(get(j)))
        return j; 
    } 
    return -1;
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object == null)
      return -1; 
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i)))
        return i; 
    } 
    return -1;
  }

  @Override
  @Deprecated
  public final E remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final E set(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Iterator<E> iterator() {
    return iteratorAt(0);
  }

  @Override
  public final ListIterator<E> listIterator() {
    return iteratorAt(0);
  }

  @Override
  public final ListIterator<E> listIterator(int index) {
    return iteratorAt(index);
  }

  @Override
  public List subList(int fromIndex, int toIndex) {
    return subRange(fromIndex, toIndex);
  }

  public FixedList<E> subRange(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // A range covering the whole list returns this and an empty range returns the shared empty
    // list. Any other range returns a SubFixedList view, so on size 5, subRange(1, 3) views two
    // elements starting at index 1.
    if (length == size())
      return this; 
    if (length == 0)
      return (FixedList<E>)ArrayFixedList.EMPTY; 
    return new SubFixedList(this, fromIndex, length);
  }
}
