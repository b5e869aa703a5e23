/*
 * Finishes the maintenance activity with a fade-in transition whenever the notifier fires, unless
 * its mode is 10.
 */
package o

class MaintenanceCloseListener internal constructor(private val activity: MaintenanceActivity) : EventNotifier.Listener {
    override fun onEvent(errorMsg: String) {
        if (activity.mode != 10) {
            activity.finish()
            activity.overridePendingTransition(
                android.R.anim.fade_in,
                2130772014
            )
        }
    }
}
