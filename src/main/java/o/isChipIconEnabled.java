/*
 * Key iterator over a multimap's map entries. It remembers the last entry so that remove can also
 * drop that key's values.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class isChipIconEnabled implements Iterator {
    Map.Entry cancelAll;
    final onFocusChanged INotificationSideChannel$Default;
    final Iterator cancel;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cancel.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.cancel.next();
        this.cancelAll = entry;
        return entry.getKey();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove needs a preceding call to next. The entry's values are subtracted from the
        // running total reached through INotificationSideChannel$Default.cancelAll, then cleared,
        // so any view still holding that collection sees it as empty. For example, a key with 3
        // values lowers the total by 3.
        getIconEndPadding.cancel(this.cancelAll != null, "no calls to next() since the last call to remove()");
        Collection collection = (Collection) this.cancelAll.getValue();
        this.cancel.remove();
        onFocusChanged onfocuschanged = this.INotificationSideChannel$Default;
        onfocuschanged.cancelAll.INotificationSideChannel$Default -= collection.size();
        collection.clear();
        this.cancelAll = null;
    }

    isChipIconEnabled(onFocusChanged onfocuschanged, Iterator it) {
        this.INotificationSideChannel$Default = onfocuschanged;
        this.cancel = it;
    }
}
