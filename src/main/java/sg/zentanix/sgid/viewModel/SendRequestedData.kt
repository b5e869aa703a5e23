/*
 * Sends the held request object through the model's transaction utility, with success and error
 * callbacks built from that same model.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.model.RequestObject

class SendRequestedData(
    private val model: SgidRequestFragmentViewModel,
    private val requestObject: RequestObject
) {
    suspend fun sendRequestedData() {
        // openInMobile is passed as the text "true" or "false", not as a Boolean.
        model.sgidTransactionUtil.sendRequestedData(requestObject,
            if (model.openInMobile) "true" else "false",
            SendRequestedDataOnAuthorised(model), SendRequestedDataOnError(model))
    }
}
