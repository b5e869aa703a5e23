/*
 * Presents the mappings of a SortedEntryMap as a live set of entries. Add, remove and clear write
 * through to the map, size comes from it, and iteration uses an EntryIterator over it.
 */
package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class EntrySet extends AbstractSet<Map.Entry<Comparable, Object>> {
    final SortedEntryMap map;

    EntrySet(SortedEntryMap map, SyntheticAccessor accessor) {
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Map.Entry<Comparable, Object> obj) {
        Map.Entry entry = (Map.Entry) obj;
        // An equal mapping already present returns false, while a key held with a different value
        // is overwritten by putValue and returns true.
        if (contains(entry)) {
            return false;
        }
        this.map.putValue((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.AbstractSet, java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        // A non-Entry argument throws ClassCastException here rather than returning false.
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Null-safe value match, so an entry with a null value matches whenever get returns null
        // for its key.
        return obj2 == value || (obj2 != null && obj2.equals(value));
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable, java.util.Set
    public final Iterator<Map.Entry<Comparable, Object>> iterator() {
        return new EntryIterator(this.map, null);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Removes only when key and value both match; a key mapped to another value is left alone.
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return this.map.size();
    }
}
