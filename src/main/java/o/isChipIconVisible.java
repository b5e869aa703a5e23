/*
 * Live view of the values stored under one key of a performCloseIconClick multimap. The view keeps
 * its own delegate collection and re-fetches it from the backing map when it is empty. It puts the
 * key into the map when the delegate fills and removes the key when the delegate empties, so this
 * view leaves no empty collection in the map. Every change updates the multimap's running total. A
 * view created under an ancestor leaves map updates to that ancestor and checks that the
 * ancestor's delegate has not been swapped.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

class isChipIconVisible extends AbstractCollection {
    /**
     * The ancestor's delegate at construction time, compared later to detect that it was replaced.
     */
    final Collection INotificationSideChannel;
    final performCloseIconClick cancelAll;
    final Object cancel;
    Collection notify;
    final isChipIconVisible INotificationSideChannel$Default;

    isChipIconVisible(performCloseIconClick performcloseiconclick, Object k, Collection collection, isChipIconVisible ischipiconvisible) {
        this.cancelAll = performcloseiconclick;
        this.cancel = k;
        this.notify = collection;
        this.INotificationSideChannel$Default = ischipiconvisible;
        this.INotificationSideChannel = ischipiconvisible == null ? null : ischipiconvisible.notify;
    }

    /**
     * Only the root view touches the map: once its delegate is empty, the key is removed.
     */
    final void INotificationSideChannel() {
        isChipIconVisible ischipiconvisible = this.INotificationSideChannel$Default;
        if (ischipiconvisible != null) {
            ischipiconvisible.INotificationSideChannel();
        } else if (this.notify.isEmpty()) {
            this.cancelAll.cancelAll.remove(this.cancel);
        }
    }

    /**
     * The root puts the key back with its delegate. This runs when a view goes from empty to
     * non-empty, because emptying the view removed the key.
     */
    final void INotificationSideChannel$Default() {
        isChipIconVisible ischipiconvisible = this.INotificationSideChannel$Default;
        if (ischipiconvisible != null) {
            ischipiconvisible.INotificationSideChannel$Default();
        } else {
            this.cancelAll.cancelAll.put(this.cancel, this.notify);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object v) {
        cancel();
        // Emptiness is checked before the add so that the first value re-registers the key; adding
        // "x" to an empty view raises the total by 1 and puts the key in the map.
        boolean isEmpty = this.notify.isEmpty();
        boolean add = this.notify.add(v);
        if (add) {
            this.cancelAll.INotificationSideChannel$Default++;
            if (isEmpty) {
                INotificationSideChannel$Default();
                return true;
            }
            return add;
        }
        return add;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // An empty argument returns early, and size() also refreshes the delegate. The total
        // changes by the size difference, so adding 3 values to a set of 2 where one value is a
        // duplicate raises it by 2.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = this.notify.addAll(collection);
        if (addAll) {
            performCloseIconClick.INotificationSideChannel$Default(this.cancelAll, this.notify.size() - size);
            if (size == 0) {
                INotificationSideChannel$Default();
                return true;
            }
            return addAll;
        }
        return addAll;
    }

    final void cancel() {
        isChipIconVisible ischipiconvisible = this.INotificationSideChannel$Default;
        if (ischipiconvisible != null) {
            ischipiconvisible.cancel();
            // A child first refreshes its ancestor, then fails fast if the ancestor's delegate
            // differs from the one captured when the child was made.
            if (this.INotificationSideChannel$Default.notify != this.INotificationSideChannel) {
                throw new ConcurrentModificationException();
            }
        } else if (this.notify.isEmpty()) {
            Collection collection = (Collection) this.cancelAll.cancelAll.get(this.cancel);
            if (collection != null) {
                this.notify = collection;
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // size() refreshes the delegate before it is counted and cleared, and the total then drops
        // by that count.
        int size = size();
        if (size == 0) {
            return;
        }
        this.notify.clear();
        performCloseIconClick performcloseiconclick = this.cancelAll;
        performcloseiconclick.INotificationSideChannel$Default -= size;
        INotificationSideChannel();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        // Reads refresh first so that they see the collection currently in the map.
        cancel();
        return this.notify.contains(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean containsAll(Collection collection) {
        cancel();
        return this.notify.containsAll(collection);
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        cancel();
        return this.notify.equals(obj);
    }

    @Override // java.util.Collection
    public final int hashCode() {
        cancel();
        return this.notify.hashCode();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        cancel();
        return new onChipDrawableSizeChange(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        cancel();
        boolean remove = this.notify.remove(obj);
        if (remove) {
            performCloseIconClick performcloseiconclick = this.cancelAll;
            // Removing one value lowers the total by 1, and the key leaves the map if that emptied
            // the delegate.
            performcloseiconclick.INotificationSideChannel$Default--;
            INotificationSideChannel();
            return remove;
        }
        return remove;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.notify.removeAll(collection);
        if (removeAll) {
            // The size difference is negative here, so the total drops by the number of values
            // removed.
            performCloseIconClick.INotificationSideChannel$Default(this.cancelAll, this.notify.size() - size);
            INotificationSideChannel();
            return removeAll;
        }
        return removeAll;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        // There is no empty-argument shortcut, because retaining against an empty collection can
        // remove everything.
        java.util.Objects.requireNonNull(collection);
        int size = size();
        boolean retainAll = this.notify.retainAll(collection);
        if (retainAll) {
            performCloseIconClick.INotificationSideChannel$Default(this.cancelAll, this.notify.size() - size);
            INotificationSideChannel();
            return retainAll;
        }
        return retainAll;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        cancel();
        return this.notify.size();
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        cancel();
        return this.notify.toString();
    }
}
