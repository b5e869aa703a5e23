/*
 * Extends CompactMap with a doubly linked list threaded through the entry slots, so iteration
 * follows insertion order. Inserts append at the tail. Removals splice the entry out and relink
 * whichever entry moves into the freed slot. After the switch to the fallback map, a LinkedHashMap
 * keeps that order and the link array is dropped.
 */
package o;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AccessOrderMap<K, V> extends CompactMap<K, V> {

    // Per entry: high 32 bits hold predecessor + 1, low 32 bits hold successor + 1
    private transient long[] links;

    /**
     * Tail and head slot indexes; -2 means none, so an empty list has both set to -2.
     */
    private transient int tail;

    private transient int head;
    private final boolean accessOrder = false;

    /**
     * Makes i2 follow i; an i of -2 sets head and an i2 of -2 sets tail. Values are stored plus
     * one, so -2 is kept as -1 in its half and decodes back to -2.
     */
    private void link(int i, int i2) {
        if (i == -2) {
            this.head = i2;
        } else {
            long[] jArr = this.links;
            jArr[i] = (jArr[i] & -4294967296L) | ((long) (i2 + 1) & 0xffffffffL);
        }
        if (i2 == -2) {
            this.tail = i;
            return;
        }
        long[] jArr2 = this.links;
        jArr2[i2] = (jArr2[i2] & 0xffffffffL) | (((long) (i + 1)) << 32);
    }

    public static <K, V> AccessOrderMap<K, V> create() {
        return new AccessOrderMap<>();
    }

    public static <K, V> AccessOrderMap<K, V> create(int i) {
        return new AccessOrderMap<>(i);
    }

    AccessOrderMap() {
        this(3);
    }

    private AccessOrderMap(int i) {
        super(i);
    }

    @Override
    final void initialize(int i) {
        super.initialize(i);
        this.head = -2;
        this.tail = -2;
    }

    @Override
    final int allocateArrays() {
        int capacity = super.allocateArrays();
        // Sized like the parent's arrays so every slot has a link word.
        this.links = new long[capacity];
        return capacity;
    }

    @Override
    final Map<K, V> createFallbackMap(int i) {
        return new LinkedHashMap(i, 1.0f, this.accessOrder);
    }

    @Override
    final Map<K, V> convertToFallbackMap() {
        Map<K, V> map = super.convertToFallbackMap();
        this.links = null;
        return map;
    }

    @Override
    final int successorOf(int i) {
        return ((int) this.links[i]) - 1;
    }

    @Override
    final void onEntryAccessed(int i) {
    }

    @Override
    final void insertEntry(int i, K k, V v, int i2, int i3) {
        super.insertEntry(i, k, v, i2, i3);
        link(this.tail, i);
        link(i, -2);
    }

    @Override
    final void moveLastEntry(int i, int i2) {
        // Index of the last occupied slot; when it differs from i, its links are transferred to i
        // below.
        int size = size() - 1;
        super.moveLastEntry(i, i2);
        long[] jArr = this.links;
        int i4 = ((int) (jArr[i] >>> 32)) - 1;
        int i5 = ((int) jArr[i]) - 1;
        // Unlinks the entry at i by joining its predecessor to its successor.
        link(i4, i5);
        if (i < size) {
            link(((int) (this.links[size] >>> 32)) - 1, i);
            link(i, ((int) this.links[size]) - 1);
        }
        this.links[size] = 0;
    }

    @Override
    final void resizeArrays(int i) {
        super.resizeArrays(i);
        this.links = Arrays.copyOf(this.links, i);
    }

    @Override
    final int firstEntryIndex() {
        return this.head;
    }

    @Override
    final int indexAfterRemove(int i, int i2) {
        // When i is past the shrunk size, nothing was moved into it, so i2 is returned instead.
        if (i >= size()) {
            return i2;
        }
        return i;
    }

    @Override
    public final void clear() {
        if (this.hashTable != null) {
            this.head = -2;
            this.tail = -2;
            long[] jArr = this.links;
            if (jArr != null) {
                // Only the used prefix can hold links, so only it is zeroed.
                Arrays.fill(jArr, 0, size(), 0);
            }
            super.clear();
        }
    }
}
