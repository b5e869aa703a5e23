package sg.zentanix.activity

import auth.DialogHelper
import auth.LambdaBase
import auth.NoArgFunction
import auth.VoidResult

/**
 * Passes the activity's dialog manager with the terms-of-use/privacy dialog tag to [DialogHelper].
 */
internal class QrInitializationActivityTouPrivacyDialogLambda(
    private val activity: QrInitializationActivity
) : LambdaBase(0), NoArgFunction {

    override fun invoke(): Any {
        DialogHelper.Companion.showDialog(activity.dialogManager(), "TOU_PRIVACY_DIALOG_FRAG_TAG", "Okay")
        // A result is still required by the function interface, so the shared empty result is
        // returned.
        return VoidResult.INSTANCE
    }
}
