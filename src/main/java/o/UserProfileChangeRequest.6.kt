/*
 * A fragment turns the yes, no and extra buttons into callback flows, each conflated and debounced
 * by 300 ms and launched in a scope built from the view lifecycle. Yes logs an event and may
 * refresh the page, depending on the view model's current value. No logs an event and leaves the
 * screen. Extra passes its tap to onExtraButtonClicked. A nested listener toggles a StateMonitor
 * between active and inactive and manages its pending task and timer.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserProfileChangeRequest : BaseFragment() {

    private var extension: AuthenticationBinding? = null
    private val config: ScreenConfig
    internal val lazyValue: LazyValue<*>
    private val defaultEdge: LazyValue<*>

    /**
     * The binding in extension must be set before this runs, or the !! throws.
     */
    override fun refreshState() {
        val ui = extension!!

        // Each view's event producer serves as the callbackFlow block.
        @Suppress("UNCHECKED_CAST")
        callbackFlow(
            `RsaSsaPssParams$INotificationSideChannel`(ui.answerButtons.yesButton, null)
                    as (suspend ProducerScope<Unit>.() -> Unit)
        )
            .conflate().debounce(300L)
            .onEach {
                // Because of debounce(300L), taps at 0, 100 and 250 ms give one event at 550 ms,
                // so the event is logged once.
                analytics!!.logEvent("dss_yes")
                // A null holder or null value leaves number null and skips refreshPage; only a
                // value of exactly 31 refreshes.
                val result = getViewModel(this).getState().currentValue() as ValueHolder?
                val number = result?.value as Int?
                if (number == 31) {
                    refreshPage(this)
                }
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(viewLifecycleOwner.lifecycle) as CoroutineScope)

        val buttons = extension!!.answerButtons
        @Suppress("UNCHECKED_CAST")
        callbackFlow(
            `RsaSsaPssParams$INotificationSideChannel`(buttons.noButton, null)
                    as (suspend ProducerScope<Unit>.() -> Unit)
        )
            .conflate().debounce(300L)
            .onEach {
                analytics!!.logEvent("dss_no")
                val activity = parentActivity
                // When customExitEnabled is false the normal back handling runs; otherwise
                // ActivityHelper closes the activity.
                if (!activity.customExitEnabled) {
                    activity.onBackPressed()
                } else {
                    ActivityHelper.close(activity)
                }
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(viewLifecycleOwner.lifecycle) as CoroutineScope)

        // Unlike yes and no, this button logs no analytics event.
        val style = extension!!.extraButton
        @Suppress("UNCHECKED_CAST")
        callbackFlow(
            `RsaSsaPssParams$INotificationSideChannel`(style, null)
                    as (suspend ProducerScope<Unit>.() -> Unit)
        )
            .conflate().debounce(300L)
            .onEach {
                onExtraButtonClicked(this)
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(viewLifecycleOwner.lifecycle) as CoroutineScope)
    }

    class StateChangeListener private constructor() : StateNotifier.Listener {
        private var keys: StateMonitor? = null
        constructor(keys: StateMonitor) : this() {
            this.keys = keys
        }

        /**
         * True marks the monitor active and removes its pending runnable from the handler. False
         * marks it inactive and starts the timer only if the monitor is enabled.
         */
        override fun onStateChanged(page: Boolean) {
            if (page) {
                StateMonitor.setActive(keys, true)
                val task = keys!!.pendingTask
                task.handler.removeCallbacks(task.runnable)
            } else {
                StateMonitor.setActive(keys, false)
                if (StateMonitor.isEnabled(keys)) {
                    StateMonitor.getTimer(keys).start()
                }
            }
        }
    }

    companion object {
        private var stubState: Int = 0
        private var state: Int = 1
    }

}
