/*
 * Turns every change callback of `NotificationCompat$GroupAlertBehavior`.Default into one fragment
 * hook. All six overrides call onAdapterDataChanged, whatever position, count or payload arguments
 * they receive.
 */
package app

import o.`NotificationCompat$GroupAlertBehavior`

// Forwards every adapter change to the fragment.
class ItemListObserver internal constructor(private val fragment: ItemListFragment) : `NotificationCompat$GroupAlertBehavior`.Default() {

    override fun INotificationSideChannel() {
        this.fragment.onAdapterDataChanged()
    }

    /**
     * The range arguments are dropped, so a one-item change runs the same fragment hook as a bulk
     * change.
     */
    override fun INotificationSideChannel(positionStart: Int, itemCount: Int) {
        this.fragment.onAdapterDataChanged()
    }

    override fun cancel(fromPosition: Int, toPosition: Int, itemCount: Int) {
        this.fragment.onAdapterDataChanged()
    }

    override fun cancel(positionStart: Int, itemCount: Int) {
        this.fragment.onAdapterDataChanged()
    }

    override fun cancelAll(positionStart: Int, itemCount: Int) {
        this.fragment.onAdapterDataChanged()
    }

    override fun `INotificationSideChannel$Default`(positionStart: Int, itemCount: Int, payload: Any?) {
        this.fragment.onAdapterDataChanged()
    }
}
