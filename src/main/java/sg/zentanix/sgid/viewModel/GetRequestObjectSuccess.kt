/*
 * Handles a fetched request object: logs a success analytics event, sets its request id, then
 * publishes it through the view model.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.model.RequestObject

internal class GetRequestObjectSuccess(
    private val viewModel: SgidRequestFragmentViewModel,
    private val requestId: String) : Function1<RequestObject, Unit> {

    override fun invoke(requestObject: RequestObject) {
        viewModel.analytics.trackSuccess("sgid_fetch_qr_success", null)
        // Set before publishing so the published object already carries the id.
        requestObject.request_id = requestId

        // Have request object, publish it
        viewModel.requestObjectData.publish(requestObject)
    }
}
