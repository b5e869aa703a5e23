/*
 * Shows the terms-of-use dialog with an "Okay" label on what activity.read() returns, when invoked
 * as a no-argument callback.
 */
package sg.zentanix.activity

import app.TermsDialogFragment
import kotlin.jvm.internal.Lambda

internal class ShowTouDialog(
    private val activity: InitializationActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val task = activity.read()
        TermsDialogFragment.show(
            task,
            "TOU_PRIVACY_DIALOG_FRAG_TAG",
            "Okay"
        )
    }

}
