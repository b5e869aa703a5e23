/*
 * An Iterable with no state whose iterator is always empty.
 */
package o;

import java.util.Iterator;

final class Tasks implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
