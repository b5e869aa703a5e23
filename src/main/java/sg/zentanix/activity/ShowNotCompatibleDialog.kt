/*
 * Holds a QrInitializationActivity and, each time it is invoked, shows a fixed unsupported-Android
 * warning through ActionDialog on that activity's dialog host.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class ShowNotCompatibleDialog internal constructor(
    private val activity: QrInitializationActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val qrInitializationActivity = activity
        val dialogHost = qrInitializationActivity.getDialogHost()
        // Null stands where the update dialog passes a second button label, so only "Okay" is
        // supplied.
        ActionDialog.show(dialogHost, "NOT_COMPATIBLE_OS_FRAG_TAG", "You’re on an unsupported device", null, "You’re currently on an older, unsupported version of Android. You can still use some features, but will not be able to use others or enjoy new updates until you upgrade your device.", "Okay", null, false, false, true, false)
    }
}
