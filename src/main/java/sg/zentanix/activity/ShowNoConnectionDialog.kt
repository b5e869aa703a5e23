/*
 * Shows a Retry dialog about a network problem, with no icon, each time this zero-argument
 * function is invoked on the initialization activity's read() result.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class ShowNoConnectionDialog(private val activity: InitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    /**
     * invoke keeps no state, so every call runs the same show call again.
     */
    override operator fun invoke() {
        // No second label, so Retry is the only button.
        ActionDialog.show(
            activity.read(),
            "NO_CONNECTION_DIALOG_FRAG_TAG",
            "Check Your Connection",
            null,
            "Sorry, there seems to be a network issue. Please try again.",
            "Retry",
            null,
            false,
            false,
            true,
            false
        )
    }
}
