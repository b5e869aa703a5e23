/*
 * Holds shared empty iterator and iterable instances; emptyIterable casts the one iterable to any
 * element type.
 */
package o;

import java.util.Iterator;

final class EmptyValues {
    static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    private static final Iterable<Object> EMPTY_ITERABLE = new Tasks();

    static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }
}
