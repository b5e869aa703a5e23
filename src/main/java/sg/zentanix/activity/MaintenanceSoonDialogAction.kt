/*
 * Shows a maintenance notice built from the activity's current maintenance record, or a fixed
 * default text when there is no record or the record carries no message. The dialog goes through
 * ActionDialog.show under one fragment tag, and counter parity shared across all instances picks
 * between the two call variants.
 */
package sg.zentanix.activity

import androidx.fragment.app.FragmentManager
import common.ActionDialog
import kotlin.jvm.internal.Lambda
import sg.zentanix.model.MaintenanceObj

/**
 * Shows the maintenance-soon notice on the activity's fragment host.
 */
internal class MaintenanceSoonDialogAction(private val activity: QrInitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val i = primaryCounter + 76 - 1
        secondaryCounter = i % 128
        val fragmentHost: FragmentManager = activity.getFragmentHost()
        val i2 = secondaryCounter + 66 - 1
        primaryCounter = i2 % 128
        // The result is nullable; a null record here and a record with a null message both end up
        // on the default text below.
        val maintenance: MaintenanceObj? = QrInitializationActivity.maintenanceState(activity).currentMaintenance()
        var message: String?
        if (maintenance == null) {
            val i3 = secondaryCounter + 113
            primaryCounter = i3 % 128
            val i4 = primaryCounter + 42 - 1
            secondaryCounter = i4 % 128
            message = null
        } else {
            message = maintenance.message
            val i3 = primaryCounter + 91
            secondaryCounter = i3 % 128
        }
        if (message == null) {
            val i5 = primaryCounter + 35
            secondaryCounter = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            val i6 = secondaryCounter + 12 - 1
            primaryCounter = i6 % 128
            message = "Singpass will be undergoing scheduled maintenance soon to serve you better and will not be available. Please plan your transactions in advance. Thank you for your understanding."
        }
        val i7 = primaryCounter + 110 - 1
        secondaryCounter = i7 % 128
        val i8 = secondaryCounter + 49
        primaryCounter = i8 % 128
        val i9 = primaryCounter + 11 - 2
        secondaryCounter = i9 % 128
        val i10 = secondaryCounter + 11
        primaryCounter = i10 % 128
        // i10 has the same parity as primaryCounter before i7, because 109 + 49 + 9 + 11 = 178 is
        // even; on a first call with no record, primaryCounter is 107 there, so the first variant
        // runs.
        if (i10 % 2 != 0) {
            ActionDialog.show(fragmentHost, "MAINTENANCE_SOON_DIALOG_FRAG_TAG", "Maintenance notice", null, message, "Okay", null, false, false, false, false, "Don't show this again", false)
        } else {
            // Differs from the other call only in the ninth and last boolean arguments, which are
            // true here.
            ActionDialog.show(fragmentHost, "MAINTENANCE_SOON_DIALOG_FRAG_TAG", "Maintenance notice", null, message, "Okay", null, false, true, false, false, "Don't show this again", true)
        }
        val i11 = primaryCounter + 55
        secondaryCounter = i11 % 128
    }

    companion object {
        // Call counters; their parity picks the branches in invoke()
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }
}
