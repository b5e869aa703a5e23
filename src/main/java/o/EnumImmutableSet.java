/*
 * An immutable Guava set that answers every query from a wrapped EnumSet. copyOf returns Guava's
 * empty set for size 0 and a singleton for size 1. Only for two or more elements does it wrap the
 * passed EnumSet itself, without copying it, so the caller must not change that set afterwards.
 * containsAll and equals unwrap another EnumImmutableSet so that EnumSet is compared with EnumSet
 * directly. Serialization goes through SerializedForm, whose readResolve wraps a clone of the
 * stored EnumSet.
 */
package o;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.io.Serializable;
import java.util.Collection;
import java.util.EnumSet;

public final class EnumImmutableSet<E extends Enum<E>> extends ImmutableSet<E> {
    @LazyInit
    private transient int hashCache;
    private final transient EnumSet<E> enumSet;

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one so that copyOf and SerializedForm can call it.
     */
    EnumImmutableSet(EnumSet set, byte b) {
        this(set);
    }

    public static ImmutableSet copyOf(java.util.EnumSet enumSet) {
        byte b = (byte) 0;
        switch (enumSet.size()) {
            case 0:
                return ImmutableSet.of();
            case 1:
                return ImmutableSet.of(Iterables.getOnlyElement(enumSet));
            default:
                return new EnumImmutableSet(enumSet, b);
        }
    }

    private EnumImmutableSet(EnumSet<E> enumSet) {
        this.enumSet = enumSet;
    }

    @Override
    public final UnmodifiableIterator<E> iterator() {
        return Iterators.unmodifiableIterator(this.enumSet.iterator());
    }

    @Override
    public final int size() {
        return this.enumSet.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.enumSet.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        if (collection instanceof EnumImmutableSet) {
            collection = ((EnumImmutableSet) collection).enumSet;
        }
        return this.enumSet.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.enumSet.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EnumImmutableSet) {
            obj = ((EnumImmutableSet) obj).enumSet;
        }
        return this.enumSet.equals(obj);
    }

    @Override
    public final boolean INotificationSideChannel$Default() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not yet computed, so a set whose EnumSet hash is 0 recomputes it
        // on every call. Concurrent callers may both compute it, but they store the same value.
        int i = this.hashCache;
        if (i == 0) {
            i = this.enumSet.hashCode();
            this.hashCache = i;
        }
        return i;
    }

    @Override
    public final boolean cancel() {
        return true;
    }

    @Override
    public final String toString() {
        return this.enumSet.toString();
    }

    @Override
    public final Object writeReplace() {
        return new SerializedForm(this.enumSet);
    }

    // Serialized proxy; rebuilds the set from a copy of the enum set.
    static final class SerializedForm<E extends Enum<E>> implements Serializable {
        private EnumSet<E> enumSet;

        SerializedForm(EnumSet<E> enumSet) {
            this.enumSet = enumSet;
        }

        /**
         * Cloning keeps the rebuilt set independent of the deserialized EnumSet held in this
         * proxy.
         */
        final Object readResolve() {
            return new EnumImmutableSet<>(this.enumSet.clone(), (byte) 0);
        }
    }
}
