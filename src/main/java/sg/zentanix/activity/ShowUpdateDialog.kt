/*
 * Shows an update-available dialog with "Update" and "Not now" choices when invoked as a
 * no-argument callback.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class ShowUpdateDialog(
    private val activity: InitializationActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val task = activity.read()
        // The null follows the title, and the four trailing boolean flags are passed by position.
        ActionDialog.show(
            task,
            "APP_UPDATE_DIALOG_FRAG_TAG",
            "App update available",
            null,
            "A new version of Singpass app is available. Would you like to update?",
            "Update",
            "Not now",
            false,
            false,
            true,
            false
        )
    }

}
