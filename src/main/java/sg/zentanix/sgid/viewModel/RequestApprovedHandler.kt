/*
 * Exposes saving of an authorised response as a function value that can serve as a success
 * callback.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.model.SgidAuthorisedResponseObject

internal class RequestApprovedHandler(
    private val viewModel: SgidRequestFragmentViewModel
) : (SgidAuthorisedResponseObject) -> Unit {
    override fun invoke(p1: SgidAuthorisedResponseObject) {
        onRequestApproved(p1)
    }

    fun onRequestApproved(responseObject: SgidAuthorisedResponseObject) {
        // The event is logged before the save, so it is recorded even if saving throws.
        viewModel.analytics.logEvent("sgid_request_approved_success", null)
        viewModel.saveAuthorisedResponse(responseObject)
    }
}
