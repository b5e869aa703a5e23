/*
 * Adapts a multimap built on a map of collections so that it holds list values. Each key's values
 * are created by createList, wrapped with wrapList and exposed read-only as unmodifiable lists,
 * which lets get, removeAll and replaceValues narrow their results to List. put, asMap and equals
 * only delegate to the base class.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseListMultimap<K, V> extends ListBasedMultimap<K, V>
        implements com.google.common.collect.ListMultimap<K, V> {
    protected abstract List<V> createList();

    @Override
    protected Collection createCollection() {
        // Subclasses choose the List type, and the List casts in this class rely on every value
        // collection coming from here, from wrapList or from the empty list.
        return this.createList();
    }

    public BaseListMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    final <E> Collection<E> unmodifiableCollection(Collection<E> collection) {
        return Collections.unmodifiableList(((List)collection));
    }

    @Override
    final Collection<V> wrapCollection(K k, Collection<V> collection) {
        return this.wrapList(k, ((List)collection), null);
    }

    @Override
    public List<V> get(K key) {
        return (List)super.get(key);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List)super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K k, Iterable<? extends V> values) {
        return (List)super.replaceValues(k, values);
    }

    @Override
    public boolean put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    final Collection createUnmodifiableEmptyCollection() {
        // An empty list keeps the result for an absent key consistent with the List return types.
        return Collections.emptyList();
    }
}
