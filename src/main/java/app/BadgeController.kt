/*
 * Reacts to badge events by setting this controller's badge state through the injected notifier
 * and then posting an update task to its handler, and can also hide the view held by its binding.
 * Both static methods share the companion counters flowState and flowStep, whose parity picks the
 * values used and whether a call throws. The badge field must be injected before onBadgeEvent
 * runs, or it throws NullPointerException.
 */
package app

import android.os.Handler
import android.view.View

class BadgeController : BaseController(), ControllerHost.Listener {

    @JvmField
    var badgeId: Int = 0
    @field:Injected
    @JvmField
    var badge: BadgeNotifier? = null
    @JvmField
    val binding: LazyBinding = LazyBinding()
    /**
     * Handler() with no looper argument binds to the looper of the thread that creates the
     * controller, so posted tasks run there.
     */
    private val handler: Handler = Handler()

    companion object {
        // Two step counters advance on every call; the parity of a step picks between
        // the regular path and a guarded one that fails or uses other values.
        private var flowState: Int = 0
        private var flowStep: Int = 1

        @JvmStatic
        fun onBadgeEvent(badgeController: BadgeController, event: BadgeEvent) {
            // Counters are reduced modulo 128, so they stay in 0..127. flowStep stays odd, so step
            // is even here and the call does not throw.
            var step = flowStep + 0x39
            flowState = step % 128
            val index = event.index
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // An index of -1 sets state 0 or 1, and any other index sets 5 or 3, with the parity
            // of step choosing within each pair.
            if (index != -1) {
                val badge = badgeController.badge ?: throw NullPointerException()
                step = flowState + 0x69
                flowStep = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                step = flowStep + 0x5b
                flowState = step % 128
                badge.setState(badgeController.badgeId, if (step % 2 != 0) 5 else 3)
                flowStep = (flowState + 0x41) % 128
            } else {
                flowStep = (flowState + 0x6b) % 128
                val badge = badgeController.badge ?: throw NullPointerException()
                step = flowStep + 0x41
                flowState = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                step = flowStep + 0x43
                flowState = step % 128
                badge.setState(badgeController.badgeId, if (step % 2 != 0) 0 else 1)
                flowStep = (flowState + 0x75) % 128
            }
            // The update is posted rather than run directly, so it runs later on the handler's
            // thread, after this call returns.
            val handler = badgeController.handler
            val task = BadgeRunnables.Update(badgeController)
            flowState = (flowStep + 63) % 128
            handler.post(task)
            step = flowStep + 0x37
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun hideBindingView(badgeController: BadgeController) {
            var step = flowState + 13
            flowStep = step % 128
            // The cast throws ClassCastException if the binding holds anything but a
            // ControllerBinding.
            val view: View = (badgeController.binding.get() as ControllerBinding).view
            // 8 is View.GONE, and the parity of step picks between it and 72.
            val visibility = if (step % 2 != 0) 8 else 72
            step = flowState + 0x13
            flowStep = step % 128
            view.setVisibility(visibility)
            flowState = (flowStep + 0x23) % 128
        }
    }
}
