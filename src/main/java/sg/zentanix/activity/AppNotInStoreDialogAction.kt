/*
 * Builds a zero-argument callback that looks up the activity's fragment host and shows a confirm
 * dialog saying the app is not in the Play Store. Counters shared by every instance are stepped
 * between the calls, and their values decide whether a step throws.
 */
package sg.zentanix.activity

import androidx.fragment.app.FragmentManager
import common.ActionDialog
import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R

internal class AppNotInStoreDialogAction(private val activity: QrInitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    /**
     * Shows a Continue/Cancel confirm dialog under a fixed fragment tag.
     */
    override fun invoke() {
        // When secondaryCounter is even, i is odd and this check passes; from the start value 0, i
        // is 31.
        val i = secondaryCounter + 33 - 2
        primaryCounter = i % 128
        val fragmentHost: FragmentManager = activity.getFragmentHost()
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val i2 = secondaryCounter + 123
        primaryCounter = i2 % 128
        // resource id passed to the dialog
        val icon: Int? = R.drawable.ic_generic_message
        val i3 = primaryCounter + 49
        secondaryCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        ActionDialog.show(fragmentHost, "APP_NOT_IN_STORE_DIALOG_FRAG_TAG", "App Store", icon, "App is not in Google Play Store", "Continue", "Cancel", false, false, true, false)
        val i4 = primaryCounter + 69
        secondaryCounter = i4 % 128
        if (i4 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // i5 equals the entry secondaryCounter plus 132, so secondaryCounter keeps its parity
        // across a call: from 0 it becomes 4 and stays even, which also keeps i3, i4 and i5 even.
        val i5 = primaryCounter + 9
        secondaryCounter = i5 % 128
        if (i5 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        // Call counters; their parity picks the branches in invoke()
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
