/*
 * Holds one key-value entry of a SortedEntryMap. Entries order themselves by key and follow the
 * Map.Entry rules for equality and hashing. An entry equals any Map.Entry whose key and value are
 * both equal, nulls included. Each setValue first passes the owning map to
 * SortedEntryMap.checkMutable.
 */
package o;

import java.util.Map;

final class EntryNode implements Map.Entry, Comparable {
    final SortedEntryMap owner;
    private final Comparable key;
    private Object value;

    EntryNode(SortedEntryMap owner, Comparable comparable, Object obj) {
        this.owner = owner;
        this.key = comparable;
        this.value = obj;
    }

    public final Comparable getKeyComparable() {
        return this.key;
    }

    /**
     * The cast is unchecked, so comparing with anything but an EntryNode throws
     * ClassCastException, and a null key on this side throws NullPointerException.
     */
    public final int compareTo(Object obj) {
        return this.key.compareTo(((EntryNode) obj).key);
    }

    /**
     * Two nulls count as equal, and null never equals a non-null value.
     */
    private static final boolean equalsNullable(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if (equalsNullable(this.key, entry.getKey()) && equalsNullable(this.value, entry.getValue()))
            return true;
        else
            return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }
        Object obj = this.value;
        // Example: a key hash of 6 and a value hash of 3 give 6 ^ 3 = 5. A null part counts as 0.
        return i ^ (obj == null ? 0 : obj.hashCode());
    }

    public final Object setValue(Object obj) {
        // The owner check runs before the old value is read, so if it throws, the entry keeps its
        // value.
        SortedEntryMap.checkMutable(this.owner);
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        return new StringBuilder(valueOf.length() + 1 + String.valueOf(valueOf2).length()).append(valueOf).append("=").append(valueOf2).toString();
    }
}
