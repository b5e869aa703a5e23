/*
 * Keeps two maps from keys to values and presents them as one structure. The first and second maps
 * change independently, while a shared count records how many keys sit in both maps. That count
 * lets the combined key view report its size and iterate without duplicates. When a key that is
 * also in the second map is added to or removed from the first map, the caller passes true so the
 * count stays in step.
 */
package app;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class AbstractDualKeyMap<N, E> implements DualKeyMap<N, E> {
    /**
     * Stored as passed, not copied, so later changes to the caller's map show up here and in every
     * view.
     */
    protected final Map<E, N> firstMap;

    protected final Map<E, N> secondMap;
    /**
     * Number of keys present in both maps; allKeys subtracts it from the summed sizes and uses it
     * to choose between concatenation and a deduplicating union.
     */
    private int modCount;

    /**
     * Static accessor so the anonymous key set can read the private count of its enclosing map.
     */
    static int getModCount(AbstractDualKeyMap dualKeyMap) {
        return dualKeyMap.modCount;
    }

    protected AbstractDualKeyMap(Map<E, N> map, Map<E, N> map2, int i) {
        this.firstMap = Preconditions.checkNotNull(map);
        this.secondMap = Preconditions.checkNotNull(map2);
        // The starting overlap count goes through a Graphs helper, and the check below requires it
        // not to exceed either map's size, e.g. i = 3 with maps of sizes 2 and 5 throws
        // IllegalStateException.
        this.modCount = Graphs.INotificationSideChannel(i);
        Preconditions.checkState(i <= map.size() && i <= map2.size());
    }

    @Override // app.DualKeyMap
    public final Set<N> allValues() {
        // Relies on leftValues and rightValues, which this class does not define; the union is a
        // live read-only view, so it reflects later changes.
        return Sets.union(leftValues(), rightValues());
    }

    @Override // app.DualKeyMap
    public final Set<E> allKeys() {
        return new AbstractSet<E>() {
            // Saturated addition caps the total at Integer.MAX_VALUE instead of wrapping; with
            // maps of 4 and 3 keys and 2 shared, size is 4 + (3 - 2) = 5.
            @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
            public final int size() {
                // keys counted by modCount are present in both maps and are counted only once
                return IntMath.saturatedAdd(AbstractDualKeyMap.this.firstMap.size(), AbstractDualKeyMap.this.secondMap.size() - AbstractDualKeyMap.getModCount(AbstractDualKeyMap.this));
            }

            @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
            public final boolean contains(Object obj) {
                // Membership checks both maps directly, so it does not depend on the count.
                return AbstractDualKeyMap.this.firstMap.containsKey(obj) || AbstractDualKeyMap.this.secondMap.containsKey(obj);
            }

            @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
            public final Iterator<E> iterator() {
                Iterable<E> keys;
                // With no shared keys the two key sets are disjoint, so plain concatenation lists
                // each key once; otherwise Sets.union skips second-map keys already seen in the
                // first.
                if (AbstractDualKeyMap.getModCount(AbstractDualKeyMap.this) == 0) {
                    keys = Iterables.concat(AbstractDualKeyMap.this.firstMap.keySet(), AbstractDualKeyMap.this.secondMap.keySet());
                } else {
                    keys = Sets.union(AbstractDualKeyMap.this.firstMap.keySet(), AbstractDualKeyMap.this.secondMap.keySet());
                }
                // Wrapped so remove() through the iterator cannot change the maps behind the
                // count.
                return Iterators.unmodifiableIterator(keys.iterator());
            }
        };
    }

    @Override // app.DualKeyMap
    public final Set<E> firstValues() {
        // Despite the name, returns the first map's keys, as a read-only live view.
        return Collections.unmodifiableSet(this.firstMap.keySet());
    }

    @Override // app.DualKeyMap
    public final Set<E> secondValues() {
        return Collections.unmodifiableSet(this.secondMap.keySet());
    }

    @Override // app.DualKeyMap
    public final N getSecond(E e) {
        // Throws NullPointerException when the key is absent from the second map, so callers must
        // only ask for keys known to be there.
        return Preconditions.checkNotNull(this.secondMap.get(e));
    }

    @Override // app.DualKeyMap
    public N removeFirst(E e, boolean z) {
        // Pass true only when the key is also in the second map; the count is lowered before the
        // removal is checked.
        if (z) {
            Graphs.INotificationSideChannel(--this.modCount);
        }
        return Preconditions.checkNotNull(this.firstMap.remove(e));
    }

    @Override // app.DualKeyMap
    public N removeSecond(E e) {
        // Leaves the count alone, so shared-key bookkeeping goes through removeFirst only.
        return Preconditions.checkNotNull(this.secondMap.remove(e));
    }

    @Override // app.DualKeyMap
    public void putFirst(E e, N n, boolean z) {
        if (z) {
            // Raises the shared-key count for a key also in the second map, before the insert is
            // checked.
            Graphs.INotificationSideChannel$Default(++this.modCount);
        }
        // put runs before the check, so a duplicate key replaces the stored value and then throws
        // IllegalStateException.
        Preconditions.checkState(this.firstMap.put(e, n) == null);
    }

    @Override // app.DualKeyMap
    public void putSecond(E e, N n) {
        // Same rule as putFirst: an existing key is overwritten and then rejected with
        // IllegalStateException.
        Preconditions.checkState(this.secondMap.put(e, n) == null);
    }
}
