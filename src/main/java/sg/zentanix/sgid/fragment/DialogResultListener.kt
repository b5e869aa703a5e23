/*
 * Handles dialog results sent under the request key "DIALOG_ACTION". Which action runs depends on
 * the dialog tag, and only code 33 triggers it: for the error dialog it finishes the activity, and
 * for the reset-success dialog it starts onboarding and then finishes.
 */
package sg.zentanix.sgid.fragment

import kotlin.jvm.internal.Lambda
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil

internal class DialogResultListener(
    private val fragment: SgidRequestAuthorisationFragment
) : Lambda<Any?>(2), Function2<String?, NavCompCustomDialogFragmentResult, Any?> {

    override fun invoke(requestKey: String?, result: NavCompCustomDialogFragmentResult): Any? {
        // Results under any other key, and any other tag or code, are ignored and still return
        // Unit.
        if (requestKey == "DIALOG_ACTION") {
            val dialogTag = result.dialogTag
            val code = result.code
            when (dialogTag) {
                "REQUEST_ERROR_FRAG_TAG" -> {
                    if (code == 33) {
                        fragment.requireActivity().finish()
                    }
                }
                "REQUEST_RESET_SUCCESS_FRAG_TAG" -> {
                    if (code == 33) {
                        SgidNavigationUtil.startOnboarding(fragment.requireActivity())
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
        return Unit
    }
}
