package o;

import java.util.Arrays;

/**
 * {@link CountTable} that keeps its entries linked in insertion order and
 * iterates in that order.
 */
public final class LinkedHashTable<K> extends CountTable<K> {

  /**
   * Both are -2 while the chain is empty.
   */
  private transient int tail;
  private transient int head;

  /*
   * Each link holds the predecessor index in its upper 32 bits and the
   * successor index in its lower 32 bits. The value -2 marks the end of the
   * chain; unused slots are filled with -1.
   */
  private transient long[] links;

  LinkedHashTable() {
    this(3);
  }

  public LinkedHashTable(int expectedSize) {
    this(expectedSize, (byte) 0);
  }

  private LinkedHashTable(int expectedSize, byte marker) {
    super(expectedSize, 1.0F);
  }

  /**
   * Creates a table with the keys and counts of {@code map}, in its iteration order.
   */
  public LinkedHashTable(CountTable<K> map) {
    init(map.size, 1.0F);
    for (int index = map.firstIndex(); index != -1; index = map.nextIndex(index)) {
      // Throws IndexOutOfBoundsException if the source yields an index at or past its size.
      com.google.common.base.Preconditions.checkElementIndex(index, map.size);
      Object key = map.keys[index];
      com.google.common.base.Preconditions.checkElementIndex(index, map.size);
      put((K) key, map.values[index]);
    }
  }

  @Override
  final void init(int expectedSize, float loadFactor) {
    super.init(expectedSize, loadFactor);
    head = tail = -2;
    long[] newLinks = new long[expectedSize];
    Arrays.fill(newLinks, -1L);
    links = newLinks;
  }

  @Override
  final int firstIndex() {
    // An empty chain is reported as -1, which callers treat as the end.
    return (head == -2) ? -1 : head;
  }

  /**
   * Links packs prev in the upper half and next in the lower; prev 3, next 5 gives
   * 0x0000000300000005. A -2 end updates head or tail instead of a slot.
   */
  private void link(int prev, int next) {
    if (prev != -2) {
      links[prev] = (links[prev] & 0xFFFFFFFF00000000L) |  (next & 0xFFFFFFFFL);
    } else {
      head = next;
    }

    if (next != -2) {
      links[next] = (links[next] & 0xFFFFFFFFL) | ((prev & 0xFFFFFFFFL) << 32);
    } else {
      tail = prev;
    }
  }

  @Override
  final void insertEntry(int i, K entry, int hash, int mask) {
    super.insertEntry(i, entry, hash, mask);
    // Appending at the tail keeps iteration in insertion order.
    link(tail, i);
    link(i, -2);
  }

  @Override
  final void moveLastEntry(int idx) {
    int oldLastIndex = size-1;
    // Unlink idx first; then the last entry's neighbours are repointed to idx before super moves
    // its data there.
    link((int)(links[idx] >>> 32), (int)links[idx]);
    if (idx < oldLastIndex) {
      link((int)(links[oldLastIndex] >>> 32), idx);
      link(idx, (int)links[oldLastIndex]);
    }
    super.moveLastEntry(idx);
  }

  @Override
  final void resizeEntries(int newCapacity) {
    super.resizeEntries(newCapacity);
    long[] oldLinks = links;
    int oldCapacity = oldLinks.length;
    links = Arrays.copyOf(oldLinks, newCapacity);
    // New slots must read -1 like the unused ones from init.
    Arrays.fill(links, oldCapacity, newCapacity, -1L);
  }


  @Override
  public final void clear() {
    super.clear();
    head = tail = -2;
  }

  @Override
  final int nextIndex(int idx) {
    // The -2 end marker in the lower half becomes -1 for callers.
    return ((int)links[idx] == -2) ? -1 : (int)links[idx];
  }

  @Override
  final int adjustAfterRemove(int i, int ifGreaterThanCount) {
    return (i == size) ? ifGreaterThanCount : i;
  }
}
