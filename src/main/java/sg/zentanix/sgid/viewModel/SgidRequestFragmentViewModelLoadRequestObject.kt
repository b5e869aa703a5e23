/*
 * Fetches request details for a code and publishes them to request-object state, or reports
 * SGID_FETCH_QR_INFO_FAILED on error.
 */
package sg.zentanix.sgid.viewModel

internal suspend fun SgidRequestFragmentViewModel.loadRequestObject(requestCode: String) {
    // On success, request_id is overwritten with this view model's requestId before the object is
    // published.
    transactionUtil
        .getRequestDetails(
            requestCode,
            onSuccess = {
                analytics.logEvent("sgid_fetch_qr_success", null)
                it.request_id = requestId
                _sgidRequestObject.value = it
            },
            onError = {
                handleError("SGID_FETCH_QR_INFO_FAILED", it)
            })
}
