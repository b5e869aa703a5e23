/*
 * Wraps a map-entry iterator. hasNext and remove pass straight through to it. next wraps any entry
 * whose value is a Bindable in a BindableEntry and returns every other entry unchanged.
 */
package o;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator<K> implements Iterator {
    private Iterator<Map.Entry<K, Object>> entries;

    public EntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.entries = it;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> entry = this.entries.next();
        if (entry.getValue() instanceof Bindable) {
            return new BindableEntry<>(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.entries.remove();
    }
}
