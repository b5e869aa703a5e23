/*
 * Sorted map that keeps its smallest keys, up to maxSize of them, in an ordered list of entries
 * and spills larger keys into a TreeMap. Every array key sorts below every overflow key, and the
 * overflow holds entries only while the array is full. put evicts the largest array entry into the
 * overflow to make room, and removeAt refills the array with the smallest overflow entry. Lookups
 * binary-search the array before trying the overflow. After makeImmutable, each mutating method
 * here throws UnsupportedOperationException.
 */
package o;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap {
    private List<ArrayEntry> arrayEntries;
    private Map<K, V> descendingView;
    private volatile EntrySetView entrySetView;
    Map<K, V> overflowMap;
    private boolean immutable;
    private final int maxSize;

    SortedArrayMap(int maxSize, MapOptions options) {
        this.maxSize = maxSize;
        // Shared empty placeholders stand in until the first insert replaces them with real
        // collections.
        this.arrayEntries = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.descendingView = Collections.emptyMap();
    }

    static List getArrayEntries(SortedArrayMap map) {
        return map.arrayEntries;
    }

    // Lazily replaces the empty overflow map with a TreeMap.
    private final SortedMap<K, V> ensureOverflow() {
        checkMutable();
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            overflowMap = new TreeMap();
            // The descending view comes from the same TreeMap, so it tracks later overflow
            // changes.
            descendingView = ((TreeMap) overflowMap).descendingMap();
        }
        return (SortedMap) overflowMap;
    }

    final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    final V removeAt(int index) {
        checkMutable();
        Object value = arrayEntries.remove(index).getValue();
        // Refilling from the smallest overflow key keeps the array full and every array key below
        // every overflow key.
        if (!overflowMap.isEmpty()) {
            Iterator<Entry<K, V>> overflowEntries = ensureOverflow().entrySet().iterator();
            List list = arrayEntries;
            Entry<K, V> next = overflowEntries.next();
            list.add(new ArrayEntry(this, (Comparable) next.getKey(), next.getValue()));
            overflowEntries.remove();
        }
        return (V) value;
    }

    // Binary search over the array entries; returns -(insertion point + 1) when the key is absent.
    private final int findIndex(K key) {
        // Example with keys [2, 5, 9]: key 12 sorts after the last key and returns -4 (insertion
        // point 3) without searching, while key 6 narrows to i = 2 and returns -3 (insertion point
        // 2).
        int highIndex = arrayEntries.size() - 1;
        if (highIndex >= 0) {
            int c = key.compareTo(arrayEntries.get(highIndex).key());
            if (c > 0) {
                return -(highIndex + 2);
            }
            if (c == 0) {
                return highIndex;
            }
        }
        int i = 0;
        while (i <= highIndex) {
            int midIndex = (i + highIndex) / 2;
            int c = key.compareTo(arrayEntries.get(midIndex).key());
            if (c < 0) {
                highIndex = midIndex - 1;
            } else if (c <= 0) {
                return midIndex;
            } else {
                i = midIndex + 1;
            }
        }
        return -(i + 1);
    }

    public final int arraySize() {
        return arrayEntries.size();
    }

    /**
     * Exposes only the overflow entries, or an empty iterable when nothing has spilled.
     */
    public final Iterable<Entry<K, V>> entries() {
        if (overflowMap.isEmpty()) {
            return EmptyEntries.entries();
        }
        return overflowMap.entrySet();
    }

    public void makeImmutable() {
        if (!immutable) {
            // The overflow and the descending view are each wrapped read-only or swapped for the
            // shared empty map; the entry list is left as it is, and checkMutable guards writes to
            // it.
            overflowMap = overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowMap);
            descendingView = descendingView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(descendingView);
            immutable = true;
        }
    }

    public final V put(K key, V value) {
        checkMutable();
        int index = findIndex(key);
        if (index >= 0) {
            return (V) arrayEntries.get(index).setValue(value);
        }
        checkMutable();
        // The first insert swaps the empty placeholder for an ArrayList sized to maxSize.
        if (arrayEntries.isEmpty() && !(arrayEntries instanceof ArrayList)) {
            arrayEntries = new ArrayList(maxSize);
        }
        index = -(index + 1);
        // An insertion point at maxSize means the array is full and the key sorts after all of it,
        // so the key belongs in the overflow, where an existing mapping is replaced and its old
        // value returned.
        if (index >= maxSize) {
            return ensureOverflow().put(key, value);
        }
        // Example with maxSize 3 and [2, 5, 9]: putting 6 moves 9 into the overflow and leaves [2,
        // 5, 6].
        if (arrayEntries.size() == maxSize) {
            ArrayEntry lastEntry = arrayEntries.remove(maxSize - 1);
            ((SortedMap) ensureOverflow()).put(lastEntry.key(), lastEntry.getValue());
        }
        arrayEntries.add(index, new ArrayEntry(this, key, value));
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!arrayEntries.isEmpty()) {
            arrayEntries.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys must be Comparable; any other key type throws ClassCastException here, in get and
        // in remove.
        return findIndex((K) (Comparable) key) >= 0 || overflowMap.containsKey(key);
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, null);
        }
        return (Set) entrySetView;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }
        SortedArrayMap otherMap = (SortedArrayMap) o;
        if (size() != otherMap.size()) {
            return false;
        }
        int arraySize = arraySize();
        // Equal totals and equal array sizes mean both maps split their keys at the same place, so
        // entries are compared by position and then the overflows are compared; otherwise the
        // general entry-set comparison decides.
        if (arraySize == otherMap.arraySize()) {
            for (int i = 0; i < arraySize; i++) {
                if (!getEntry(i).equals(otherMap.getEntry(i))) {
                    return false;
                }
            }
            if (arraySize != size()) {
                return overflowMap.equals(otherMap.overflowMap);
            }
            return true;
        }
        return entrySet().equals(otherMap.entrySet());
    }

    @Override
    public final V get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int index = findIndex((K) comparableKey);
        if (index >= 0) {
            return (V) arrayEntries.get(index).getValue();
        }
        return overflowMap.get(key);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int arraySize = arraySize();
        for (int i = 0; i < arraySize; i++) {
            result += arrayEntries.get(i).hashCode();
        }
        // Adds the overflow map's hash, which for a Map is the sum of its entries' hashes, to the
        // sum over the array entries.
        if (overflowMap.size() > 0) {
            result += overflowMap.hashCode();
        }
        return result;
    }

    public final Entry<K, V> getEntry(int index) {
        return arrayEntries.get(index);
    }

    @Override
    public final Object put(Object key, Object value) {
        return put((K) (Comparable) key, (V) value);
    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int index = findIndex((K) comparableKey);
        if (index >= 0) {
            return removeAt(index);
        }
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(key);
    }

    @Override
    public final int size() {
        return arrayEntries.size() + overflowMap.size();
    }

    public final boolean isImmutable() {
        return immutable;
    }
}
