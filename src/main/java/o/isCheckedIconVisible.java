/*
 * Multimap base whose value collections are Lists. Each raw list is wrapped in a root view with no
 * ancestor, and lookups cast the inherited view to List.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.Map;

class isCheckedIconVisible<K, V> extends performCloseIconClick<K, V> implements setChipText<K, V> {
    protected isCheckedIconVisible(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override // o.performCloseIconClick
    final Collection<V> cancelAll(K k, Collection<V> collection) {
        return INotificationSideChannel(k, (List) collection, null);
    }

    @Override // o.setChipText
    public final List<V> cancelAll(K k) {
        return (List) super.INotificationSideChannel(k);
    }

    @Override
    Collection INotificationSideChannel$Default() {
        throw null;
    }
}
