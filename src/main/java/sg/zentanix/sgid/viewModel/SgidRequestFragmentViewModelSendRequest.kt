/*
 * Hands the request object and openInMobile, as a string, to transactionUtil, sending success to
 * requestApprovedHandler and failure to an error key.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.model.RequestObject

suspend fun SgidRequestFragmentViewModel.sendRequestedData(sgidRequestObjectValue: RequestObject) {

        transactionUtil.sendRequestedData(sgidRequestObjectValue, openInMobile.toString(), {
            requestApprovedHandler(it)
        }, {
            arrayOf<Any?>(it.message)
            showError("SGID_REQUEST_APPROVED_FAILED", it)
        })
        // This is skipped if sendRequestedData throws, which leaves loading set.
        loading.value = false

}
