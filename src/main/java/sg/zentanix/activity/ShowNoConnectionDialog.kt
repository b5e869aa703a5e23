package sg.zentanix.activity

import auth.Dialogs
import kotlin.jvm.internal.Lambda

internal class ShowNoConnectionDialog(private val activity: InitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        // Uses showConnectionDialog, which takes no second label argument, so Retry is the only
        // label passed.
        Dialogs.showConnectionDialog(
            activity.read(),
            "NO_CONNECTION_DIALOG_FRAG_TAG",
            "Check Your Connection",
            null,
            "Sorry, there seems to be a network issue. Please try again.",
            "Retry",
            false,
            false,
            true,
            false
        )
    }
}
