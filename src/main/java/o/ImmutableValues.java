/*
 * Presents the values of an ImmutableMap as a read-only collection backed by the map's entry set.
 * Iteration, size, indexed access through ValuesList and serialization all delegate to that entry
 * set. A serialized copy is restored as the map's own values() collection.
 */
package o;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;
import java.io.Serializable;
import java.util.Map;

public final class ImmutableValues<K, V> extends ImmutableCollection<V> {
    private final ImmutableMap<K, V> map;

    public ImmutableValues(ImmutableMap<K, V> immutableMap) {
        this.map = immutableMap;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final UnmodifiableIterator<V> iterator() {
        return new UnmodifiableIterator<V>() {
            // Created per iterator, so each iteration starts from the map's first entry.
            private UnmodifiableIterator<Map.Entry<K, V>> entries = ImmutableValues.this.map.entrySet().iterator();

            @Override
            public final boolean hasNext() {
                return this.entries.hasNext();
            }

            @Override
            public final V next() {
                return this.entries.next().getValue();
            }
        };
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never contained; any other value is found by a linear scan of the entries.
        return obj != null && Iterators.contains(iterator(), obj);
    }

    @Override
    public final ImmutableList<V> asList() {
        // Reuses the entry set's list and projects each entry to its value, giving index access
        // without copying.
        ImmutableList<Map.Entry<K, V>> asList = this.map.entrySet().asList();
        return new ValuesList(asList);
    }

    @Override
    public final Object writeReplace() {
        // Only the map is serialized; readResolve rebuilds the view by calling values() on it.
        return new SerializedForm<>(this.map);
    }

    static final class SerializedForm<V> implements Serializable {
        private ImmutableMap<?, V> map;

        SerializedForm(ImmutableMap<?, V> immutableMap) {
            this.map = immutableMap;
        }

        final Object readResolve() {
            return this.map.values();
        }
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
