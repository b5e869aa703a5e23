/*
 * A LinkedHashMap that checks keys and values through DataChecks on put and putAll, and that can
 * be frozen so that its guarded mutators throw UnsupportedOperationException. Equality and hashing
 * compare byte-array values by content.
 */
package app;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * One shared frozen instance is built in the static block, and empty() hands out this same
     * object, so callers must copy() it before adding entries.
     */
    private static final FreezableMap EMPTY;
    /**
     * Both constructors set this to true. freeze() clears it and no method sets it back, so
     * freezing is one-way.
     */
    private boolean mutable;

    private FreezableMap() {
        this.mutable = true;
    }

    private FreezableMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    public static <K, V> FreezableMap<K, V> empty() {
        return EMPTY;
    }

    private final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    // Byte arrays hash by content; values of UnhashableValue cannot be hashed here.
    private static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            return DataChecks.hashBytes((byte[]) obj);
        }
        if (obj instanceof UnhashableValue) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    static {
        FreezableMap map = new FreezableMap();
        EMPTY = map;
        map.mutable = false;
    }

    public final void freeze() {
        this.mutable = false;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    @Override
    public final V put(K k, V v) {
        ensureMutable();
        DataChecks.checkValue(k);
        DataChecks.checkValue(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        // Every entry is checked before any is inserted, so a check that throws leaves this map
        // unchanged.
        for (K k : map.keySet()) {
            DataChecks.checkValue(k);
            DataChecks.checkValue(map.get(k));
        }
        super.putAll(map);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() == map.size()) {
                for (Map.Entry<K, V> entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object other = map.get(entry.getKey());
                    boolean same;
                    // Byte-array values compare by content, so {"k" -> [1,2]} equals another map
                    // whose "k" holds a different array that also contains [1,2]. Other value
                    // types use equals.
                    if (value instanceof byte[] && other instanceof byte[]) {
                        same = Arrays.equals((byte[]) value, (byte[]) other);
                    } else {
                        same = value.equals(other);
                    }
                    if (!same) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Each entry adds valueHash XOR keyHash, the same sum Map.hashCode uses; for example, key
        // hash 3 and value hash 5 add 6. Byte arrays hash by content, which keeps hashCode
        // consistent with equals.
        for (Map.Entry<K, V> entry : entrySet()) {
            int keyHash = hashOf(entry.getKey());
            hash += hashOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    public final FreezableMap<K, V> copy() {
        // The copy is always mutable, even when taken from a frozen map or the shared empty one,
        // and it keeps insertion order.
        return isEmpty() ? new FreezableMap<>() : new FreezableMap<>(this);
    }

    public final void mergeFrom(FreezableMap<K, V> other) {
        // The frozen check runs before the empty test, so merging even an empty map into a frozen
        // one throws.
        ensureMutable();
        if (other.isEmpty()) {
            return;
        }
        putAll(other);
    }

    @Override
    public final V remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }
}
