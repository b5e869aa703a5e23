package sg.zentanix.sgid.fragment

import kotlin.jvm.internal.Lambda
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil

/**
 * Responds to [NavCompCustomDialogFragmentResult] events of the request error and
 * reset success dialogs. Code 33 on either dialog finishes the host Activity; on the
 * reset success dialog it first navigates via [SgidNavigationUtil].
 */
internal class SgidRequestSendingFragmentAttachObservers4(
    private val fragment: SgidRequestSendingFragment
) : Lambda<Unit>(2),
    Function2<String?, NavCompCustomDialogFragmentResult?, Unit> {

    override fun invoke(
        resultKey: String?,
        customDialogResult: NavCompCustomDialogFragmentResult?
    ): Unit {

        // Results under any other key, and dialogs with any other tag, are ignored.
        if (resultKey == "DIALOG_ACTION") {
            // Any result sent under "DIALOG_ACTION" must carry a dialog result; a null here
            // throws.
            val dialogTag = customDialogResult!!.dialogTag
            val code      = customDialogResult.code

            // ── Error dialog: close the Activity ──────────────────────────
            if (dialogTag == "REQUEST_ERROR_FRAG_TAG") {
                if (code == 33) {
                    fragment.requireActivity().finish()
                }
            }
            // ── Reset success dialog: navigate, then close the Activity ───
            else if (dialogTag == "REQUEST_RESET_SUCCESS_FRAG_TAG") {
                if (code == 33) {
                    // Navigation starts before finish(), while the Activity is still running.
                    // Codes other than 33 leave the Activity open.
                    SgidNavigationUtil.navigateAfterReset(
                        fragment.requireActivity()
                    )
                    fragment.requireActivity().finish()
                }
            }
        }

        return Unit
    }
}
