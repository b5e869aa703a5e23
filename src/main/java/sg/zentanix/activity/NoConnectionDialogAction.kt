/*
 * Defines a zero-argument callback that shows a fixed no-connection dialog on the activity's
 * fragment host, stepping counters shared by all instances around the call.
 */
package sg.zentanix.activity

import androidx.fragment.app.FragmentManager
import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class NoConnectionDialogAction(private val activity: QrInitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    /**
     * Shows the no-connection message dialog, with a single Retry button, under a fixed fragment
     * tag.
     */
    override fun invoke() {
        val i = secondaryCounter + 63
        primaryCounter = i % 128
        val fragmentHost: FragmentManager = activity.getFragmentHost()
        val i2 = primaryCounter + 78 - 1
        secondaryCounter = i2 % 128
        val i3 = secondaryCounter + 123
        primaryCounter = i3 % 128
        val i4 = primaryCounter + 63
        secondaryCounter = i4 % 128
        ActionDialog.show(fragmentHost, "NO_CONNECTION_DIALOG_FRAG_TAG", "Check Your Connection", null, "Sorry, there seems to be a network issue. Please try again.", "Retry", null, false, false, true, false)
        val i5 = primaryCounter + 2 - 1
        secondaryCounter = i5 % 128
        // i5 has the parity secondaryCounter had on entry, because 63 + 77 + 123 + 1 = 264 is
        // even. secondaryCounter starts at 0 and takes i5 as its new value, so it stays even and
        // this check is false; after the first call it is 8.
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Call counters; their parity picks the branches in invoke()
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
