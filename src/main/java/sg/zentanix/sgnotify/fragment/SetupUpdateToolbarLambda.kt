/*
 * Takes one argument that it never reads, calls setDefaultImpl on the fragment's NavController,
 * and returns the constant ElementOrder.`INotificationSideChannel$Default`. The companion counters
 * are shared across instances and change on every call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.fragment.NavHostFragment
import auth.LambdaBase
import o.UnaryFunction
import o.ElementOrder

internal class SetupUpdateToolbarLambda(
    private val fragment: InboxSpecialMessagesFragment
) : LambdaBase(1), UnaryFunction {

    override fun invoke(obj: Any?): Any? {
        val i = notifyState + 0x4f
        sideState = i % 128
        // findNavController throws IllegalStateException when the fragment has no NavController.
        NavHostFragment.findNavController(fragment).setDefaultImpl()
        if (i % 2 != 0) {
            (null as SetupUpdateToolbarLambda?)!!.hashCode()
        }
        sideState = (notifyState + 0x2f) % 128
        val result = ElementOrder.`INotificationSideChannel$Default`
        sideState = (notifyState + 0x1d) % 128
        return result
    }

    companion object {
        private var sideState = 0
        private var notifyState = 1
    }
}
