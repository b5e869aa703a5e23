/*
 * List iterator that maps each element of a backing ListIterator from F to T through transform.
 * Navigation and index queries are delegated to the backing iterator, and previous transforms
 * elements the same way next does. Writes through set or add are rejected.
 */
package app;

import java.util.ListIterator;

public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    public TransformingListIterator(ListIterator<? extends F> backingIterator) {
        super(backingIterator);
    }

    @Override
    public final boolean hasPrevious() {
        // The cast cannot fail here, because the constructor accepts only a ListIterator as the
        // backing iterator.
        return com.google.common.collect.Iterators.cast(backingIterator).hasPrevious();
    }

    @Override
    public final T previous() {
        // Moves the backing cursor backward and returns that element converted by transform.
        return transform(com.google.common.collect.Iterators.cast(backingIterator).previous());
    }

    @Override
    public final int nextIndex() {
        // Indexes come directly from the backing iterator, since transforming elements does not
        // change their positions.
        return com.google.common.collect.Iterators.cast(backingIterator).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return com.google.common.collect.Iterators.cast(backingIterator).previousIndex();
    }

    @Override
    public void set(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(T element) {
        throw new UnsupportedOperationException();
    }
}
