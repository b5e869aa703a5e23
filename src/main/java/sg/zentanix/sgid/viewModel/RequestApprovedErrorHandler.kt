/*
 * Wraps view-model error handling as a Throwable callback, tagging every failure with
 * SGID_REQUEST_APPROVED_FAILED.
 */
package sg.zentanix.sgid.viewModel

internal class RequestApprovedErrorHandler(
    private val viewModel: SgidRequestFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        onRequestApprovedError(p1)
    }

    fun onRequestApprovedError(error: Throwable) {
        viewModel.handleError(
            "SGID_REQUEST_APPROVED_FAILED", error
        )
    }
}
