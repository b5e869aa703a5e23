package sg.zentanix.activity

import app.TermsDialogFragment
import kotlin.jvm.internal.Lambda

/**
 * Passes the activity's dialog manager with the terms-of-use/privacy dialog tag to [DialogHelper].
 */
internal class QrInitializationActivityTouPrivacyDialogLambda(
    private val activity: QrInitializationActivity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        TermsDialogFragment.show(activity.dialogManager(), "TOU_PRIVACY_DIALOG_FRAG_TAG", "Okay")
    }
}
