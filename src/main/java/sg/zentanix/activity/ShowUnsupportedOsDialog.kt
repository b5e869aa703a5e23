/*
 * Warns the user that their Android version is unsupported, through a one-button Okay dialog built
 * from the initialization activity's read() result when this zero-argument function runs.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda

internal class ShowUnsupportedOsDialog(private val activity: InitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        // The icon and second label are null, as in the no-connection dialog, and the four flags
        // match the other dialogs.
        ActionDialog.show(
            activity.read(),
            "NOT_COMPATIBLE_OS_FRAG_TAG",
            "You’re on an unsupported device",
            null,
            "You’re currently on an older, unsupported version of Android. You can still use some features, but will not be able to use others or enjoy new updates until you upgrade your device.",
            "Okay",
            null,
            false,
            false,
            true,
            false
        )
    }
}
