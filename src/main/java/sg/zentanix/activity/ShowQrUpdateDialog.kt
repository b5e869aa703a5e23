/*
 * Holds a QrInitializationActivity and, on every invoke, asks ActionDialog to show an app-update
 * prompt with "Update" and "Not now" labels on the activity's dialog host.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class ShowQrUpdateDialog internal constructor(
    private val activity: QrInitializationActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val qrInitializationActivity = activity
        val dialogHost = qrInitializationActivity.getDialogHost()
        ActionDialog.show(dialogHost, "APP_UPDATE_DIALOG_FRAG_TAG", "App update available", null, "A new version of Singpass app is available. Would you like to update?", "Update", "Not now", false, false, true, false)
    }
}
