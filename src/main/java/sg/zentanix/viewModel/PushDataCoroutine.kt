/*
 * Pushes the user's identity and transaction details and sets the push success or fail state from
 * the reply. A QrIdPushDataObjectNew payload carries the client id, NRIC, callback URI,
 * transaction number and session state. A mode 1 RequestConfig carries the same identity claims as
 * the V2 authorise call. A 2xx reply with no body is tracked as "null_response", while a non-2xx
 * reply or a lost network is thrown for PushDataExceptionHandler.
 */
package sg.zentanix.viewModel

import o.LocaleUtils
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.QrIdPushDataObjectNew
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/* Pushes the user's data for the current transaction */
internal suspend fun pushDataCoroutine(
    viewModel: SgVerifyFragmentViewModel,
    logTag: String
) {
    // Extended with "904" on a keystore error, giving "871-PD904".
    viewModel.errorCode = "871-PD"
    if (viewModel.isNetworkAvailable.value == true) {
        val userId = viewModel.userId
        var nric = viewModel.nric
        // A null client id or redirect URI becomes an empty string, both in this payload and in
        // extraClaimsMap below.
        val qrIdPushDataObjectNew =
                QrIdPushDataObjectNew(
                    client_id = viewModel.clientId.orEmpty(),
                    sub = nric,
                    callback = viewModel.redirectUri.orEmpty(),
                    txnNo = viewModel.txnNo,
                    state = viewModel.sessionId,
                )
        nric = viewModel.nric
        val clientId = viewModel.clientId
        val uri = viewModel.redirectUri
        val configuration = RequestConfig(
            scope = "myinfo_sgverify",
            nric = nric,
            uuid = viewModel.uuid,
            ffid = userId,
            extraClaimsMap = mapOf("client_id" to clientId.orEmpty(), "redirect_uri" to uri.orEmpty()),
            mode = 1
        )
        val response = viewModel.myInfoApi.pushData(
            configuration,

            qrToken = qrIdPushDataObjectNew,
        )
        // Success needs a 2xx code and a non-null body; the body's content is not read.
        if (response.rawResponse.code in 200..299) {
            val jwsBody = response.body
            jwsBody?.let {
                viewModel.trackEvent("sg_verify_push_success_v1")
                viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_SUCCESS)
            } ?: run {
                Timber.w("Debug -- %s (warning) -- %s", logTag, "response jwe is blank")
                val ctx = viewModel.context
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_push_v1",
                        "null_response"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL)
            }
        } else {
            // This is not an HttpException, so PushDataExceptionHandler handles it in its generic
            // branch rather than with one of its per-status states.
            throw MyInfoException(
                message = "-12 -- empty string",
                type = "PUSH_DATA_FAIL"
            )
        }
    } else {
        throw NoNetworkException()
    }
}
