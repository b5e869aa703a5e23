/*
 * Abstract list that can be frozen. Every mutating method first calls ensureMutable, which throws
 * UnsupportedOperationException once makeImmutable has run, and reads stay available. Freezing is
 * one-way, since nothing sets the flag back to true. Subclasses supply get, size and the real
 * storage changes behind the AbstractList calls.
 */
package o;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class MutableList<E> extends AbstractList<E> implements FreezableList<E> {
    /**
     * Starts true; only makeImmutable changes it, to false.
     */
    private boolean mutable = true;

    @Override
    public void add(int i, E e) {
        ensureMutable();
        super.add(i, e);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists with random access are compared by index without iterators; others fall back to
        // AbstractList.equals.
        if (obj instanceof RandomAccess) {
            List list = (List) obj;
            int size = size();
            // A size mismatch rejects the list before any element is compared.
            if (size != list.size()) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (!get(i).equals(list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    /**
     * Protected and final so subclasses can guard their own mutators with the same check.
     */
    protected final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        // Same formula as the List hash contract; for [1, 2]: 1 * 31 + 1 = 32, then 32 * 31 + 2 =
        // 994.
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public E remove(int i) {
        ensureMutable();
        return super.remove(i);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int i, E e) {
        ensureMutable();
        return super.set(i, e);
    }

    @Override
    public boolean add(E e) {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final boolean remove(Object obj) {
        // The check comes before the lookup, so a frozen list throws even when obj is absent.
        ensureMutable();
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        // Removes only the first match, through remove(int), which repeats the mutability check.
        remove(indexOf);
        return true;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public final boolean isMutable() {
        return this.mutable;
    }
}
