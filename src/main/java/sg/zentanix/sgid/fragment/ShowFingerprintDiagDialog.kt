/*
 * Callback that shows an error dialog asking the user to enable fingerprint, with a generic title
 * and OK button. The dialog is added to the fragment's child fragment manager under a fixed tag.
 */
package sg.zentanix.sgid.fragment

import o.ComponentRuntime
import kotlin.jvm.internal.Lambda

internal class ShowFingerprintDiagDialog(private val fragment: SgidRequestAuthorisationFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        ComponentRuntime.showError(
            fragment.childFragmentManager,
            "SGID_FINGERPRINT_DIAG_FRAG_TAG",
            fragment.getString(R.string.generic_error_dialog_title),
            fragment.getString(R.string.custom_error_enable_fingerprint),
            fragment.getString(R.string.generic_btn_ok)
        )
        return Unit
    }
}
