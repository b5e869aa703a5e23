/*
 * Holds one key/value mapping of a SortedEntryMap. Ordering compares keys only, while equals and
 * hashCode follow the Map.Entry rules on both key and value, and setValue asks the owning map
 * whether writes are allowed before changing the value.
 */
package o;

import java.util.Map;

final class MapEntry implements Map.Entry<Comparable, Object>, Comparable<MapEntry> {
    final SortedEntryMap map;
    private final Comparable key;
    private Object value;

    MapEntry(SortedEntryMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    private static boolean objectsEqual(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    @Override // java.lang.Comparable
    public final int compareTo(MapEntry mapEntry) {
        MapEntry mapEntry2 = mapEntry;
        Comparable comparable = this.key;
        // Ordering ignores the value, so two entries with the same key compare as 0 even when
        // equals is false; a null key throws NullPointerException.
        return comparable.compareTo(mapEntry2.key);
    }

    public final Comparable comparableKey() {
        return this.key;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (objectsEqual(this.key, entry.getKey()) && objectsEqual(this.value, entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Comparable getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of the two hashes, with 0 standing for null, as Map.Entry requires; a null key with
        // a null value hashes to 0.
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Runs before the write, so if it throws, the old value stays in place.
        this.map.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity is exact: key a and value 1 give a=1, three chars.
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
