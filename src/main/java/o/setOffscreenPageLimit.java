/*
 * Keeps one process-wide holder for the highest-ranked setCurrentItem seen so far. Callers get the
 * holder through getInstance. They offer items through update, which keeps whichever item has the
 * larger INotificationSideChannel$Default rank. Passing null resets the stored item to a shared
 * default, built with rank 0. getCurrent returns whatever update last stored, which is null before
 * the first update.
 */
package o;

public final class setOffscreenPageLimit {
    private static setOffscreenPageLimit instance = null;
    private static final setCurrentItem DEFAULT_ITEM = new setCurrentItem(0, false, false, 0, 0);
    public setCurrentItem current;

    // Keeps the stored item unless the new one ranks higher; null resets it to the default item.
    public final void update(setCurrentItem item) {
        synchronized (this) {
            if (item != null) {
                setCurrentItem currentItem = this.current;
                // The comparison is strict, so an item of equal rank does not replace the stored
                // one: with a stored rank of 3, a new rank of 3 is ignored and a new rank of 4 is
                // stored.
                if (currentItem == null || currentItem.INotificationSideChannel$Default < item.INotificationSideChannel$Default) {
                    this.current = item;
                }
            } else {
                this.current = DEFAULT_ITEM;
            }
        }
    }

    private setOffscreenPageLimit() {
    }

    public static setOffscreenPageLimit getInstance() {
        setOffscreenPageLimit limit;
        // Locking on the class makes concurrent first calls create only one instance.
        synchronized (setOffscreenPageLimit.class) {
            if (instance == null) {
                instance = new setOffscreenPageLimit();
            }
            limit = instance;
        }
        return limit;
    }

    public final setCurrentItem getCurrent() {
        return this.current;
    }
}
