/*
 * Wraps another Selection and exposes only entries whose key reference passes a predicate. Lookups
 * test the predicate before delegating to the source, and iteration filters the source's elements
 * through accepts. Elements with a null key reference never pass. iterator copies the accepted
 * elements into a new list on each call, so an iterator already handed out does not see later
 * changes to the source.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilteredSelection implements Selection {
    private final Selection source;
    private final boolean filtered;
    private final UnaryFunction<KeyReference, Boolean> predicate;

    private FilteredSelection(final Selection source, final UnaryFunction<? super KeyReference, Boolean> predicate, final byte filtered) {
        this.source = source;
        this.filtered = false;
        this.predicate = (UnaryFunction<KeyReference, Boolean>) predicate;
    }

    public FilteredSelection(final Selection source, final UnaryFunction<? super KeyReference, Boolean> predicate) {
        this(source, predicate, (byte) 0);
    }

    @Override
    public final boolean matches(final KeyReference reference) {
        // The predicate runs first, so the source is asked only about references the predicate
        // accepts.
        return this.predicate.invoke(reference) && this.source.matches(reference);
    }

    @Override
    public final Selectable find(final KeyReference reference) {
        // A rejected reference yields null even when the source holds an entry for it.
        return this.predicate.invoke(reference) ? this.source.find(reference) : null;
    }

    @Override
    public final Iterator<Selectable> iterator() {
        // The source must also be Iterable; otherwise this cast fails with a ClassCastException.
        final Iterable<Selectable> elements = (Iterable) this.source;
        final Collection accepted = new ArrayList<>();
        for (final Object element : elements) {
            if (this.accepts((Selectable) element)) {
                accepted.add(element);
            }
        }
        return ((List) accepted).iterator();
    }

    // Returns true as soon as one element of the source passes the predicate.
    @Override
    public final boolean isEmpty() {
        final Iterable<Selectable> elements = (Iterable) this.source;
        // An empty source collection gives false without creating an iterator.
        if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
            return false;
        }
        final Iterator<Selectable> iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (this.accepts(iterator.next())) {
                return true;
            }
        }
        return false;
    }

    private final boolean accepts(final Selectable pv) {
        final KeyReference reference = pv.getKeyReference();
        // Null references are rejected before the predicate is called, so the predicate never
        // receives null from this path.
        return reference != null && this.predicate.invoke(reference);
    }
}
