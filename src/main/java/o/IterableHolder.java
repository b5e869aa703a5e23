/*
 * Keeps one shared empty Iterator and one empty Iterable, handing the Iterable out under any
 * element type through an unchecked cast.
 */
package o;

import java.util.Iterator;

final class IterableHolder {

    static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    private static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

    static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }
}
