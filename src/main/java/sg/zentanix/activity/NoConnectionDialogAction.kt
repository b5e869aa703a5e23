package sg.zentanix.activity

import o.ElementOrder
import o.FragmentHost
import o.LambdaBase
import o.NoArgFunction
import o.UserInfo

internal class NoConnectionDialogAction(private val activity: QrInitializationActivity) :
    LambdaBase(0), NoArgFunction<ElementOrder> {

    /**
     * Shows the no-connection message dialog, with a single Retry button, under a fixed fragment
     * tag and returns the shared ElementOrder constant.
     */
    override fun invoke(): ElementOrder {
        val i = secondaryCounter + 63
        primaryCounter = i % 128
        val fragmentHost: FragmentHost = activity.getFragmentHost()
        val i2 = primaryCounter + 78 - 1
        secondaryCounter = i2 % 128
        val i3 = secondaryCounter + 123
        primaryCounter = i3 % 128
        val i4 = primaryCounter + 63
        secondaryCounter = i4 % 128
        UserInfo.showMessageDialog(fragmentHost, "NO_CONNECTION_DIALOG_FRAG_TAG", "Check Your Connection", null, "Sorry, there seems to be a network issue. Please try again.", "Retry", false, false, true, false)
        val result = ElementOrder.`INotificationSideChannel$Default`
        // i5 is odd whenever primaryCounter is even. Counters stay within 0..127 because each
        // update is taken mod 128.
        val i5 = primaryCounter + 2 - 1
        secondaryCounter = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        // Call counters; their parity picks the branches in invoke()
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
