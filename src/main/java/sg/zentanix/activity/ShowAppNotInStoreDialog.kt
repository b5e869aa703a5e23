/*
 * Shows a notice that the app is not in the Google Play Store, with Continue and Cancel buttons,
 * as a zero-argument function built on the initialization activity.
 */
package sg.zentanix.activity

import common.ActionDialog
import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R

internal class ShowAppNotInStoreDialog(private val activity: InitializationActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        // The four boolean flags match those of the other two dialog producers; only the tag,
        // texts, icon and second button differ.
        ActionDialog.show(
            activity.read(),
            "APP_NOT_IN_STORE_DIALOG_FRAG_TAG",
            "App Store",
            R.drawable.ic_generic_message,
            "App is not in Google Play Store",
            "Continue",
            "Cancel",
            false,
            false,
            true,
            false
        )
    }
}
