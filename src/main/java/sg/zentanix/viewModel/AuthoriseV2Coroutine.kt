/*
 * Authorises a V2 SgVerify transaction, copies the partner, scope, cookie and consent details from
 * the reply into the view model, and then moves the screen state on. Identity and client fields
 * are read from SgVerifyFragmentViewModel into a mode 1 RequestConfig, and myInfoApi.authoriseV2
 * is called only when a transaction token exists. A non-2xx reply, a missing token and a missing
 * partner are each tracked and end in the authorise-fail state. A lost network is thrown as
 * NoNetworkException, which AuthoriseV2ExceptionHandler maps to its network-fail state.
 */
package sg.zentanix.viewModel

import o.LocaleUtils
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/* Authorises the V2 request and loads the partner, scopes and consent details */
internal suspend fun authoriseV2Coroutine(
    viewModel: SgVerifyFragmentViewModel,
    logTag: String
) {
    // Set before any call so that the exception handler can extend it; on a keystore error it
    // becomes "871-CA904".
    viewModel.errorCode = "871-CA"
    if (viewModel.isNetworkAvailable.value == true) {
        val nric = viewModel.nric
        val clientId = viewModel.clientId
        val uri = viewModel.redirectUri
        val configuration = RequestConfig(
            scope = "myinfo_sgverify",
            nric = nric,
            uuid = viewModel.uuid,
            ffid = viewModel.userId,
            extraClaimsMap = mapOf("client_id" to clientId.orEmpty(), "redirect_uri" to uri.orEmpty()),
            mode = 1
        )
        val rawJwe = viewModel.transactionToken
        // With no transaction token no request is sent and response stays null, so the failure
        // branch runs and logs a code of "null".
        val response = rawJwe?.let {
            viewModel.myInfoApi.authoriseV2(
                configuration,
                it,
            )
        }
        // The authorising state is set only after the call has returned, not before it.
        viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISING)
        // Any 2xx code counts as success, for example 204, while a 302 or a 500 goes to the
        // failure branch.
        if (response != null && response.rawResponse.code in 200..299) {
            val jwsBody = response.body
            // Scope descriptions are appended to whatever scopeList already holds, each with a
            // null second value.
            jwsBody?.scopes?.forEach {
                viewModel.scopeList.add(Pair(it.desc, null))
            }
            viewModel.partnerPair = Pair(
                jwsBody?.partner?.entityname,
                jwsBody?.partner?.client_name
            )
            viewModel.cookie = response.rawResponse.headers["Set-Cookie"]
            viewModel.consentToken = jwsBody?.consent?.transactionToken
            viewModel.url = jwsBody?.consent?.url
            // Success depends only on partner being present; the scopes, cookie and consent fields
            // above are stored even when it is missing.
            jwsBody?.partner?.let {
                viewModel.trackEvent("sg_verify_authorise_success_v2")
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_SUCCESS)
            } ?: run {
                viewModel.hideLoading()
                Timber.w("Debug -- %s (warning) -- %s", logTag, "decryption fail")
                val ctx = viewModel.context
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_authorise_v2",
                        "decryption_fail"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_FAIL)
            }
        } else {
            viewModel.hideLoading()
            Timber.w("Debug -- %s (warning) -- %s", logTag, "partner scope response string is null - ${response?.rawResponse?.code}")
            val ctx = viewModel.context
            val msg = LocaleUtils.getLocalizedString(
                ctx,
                sg.zentanix.sp.R.string.error_analytics_network,
                arrayOf<Any?>(
                    "sg_verify_authorise_v2",
                    "${response?.rawResponse?.code}"
                ),
                LocaleUtils.getLocale(ctx.resources.configuration)
            )
            viewModel.trackError(
                eventType = "feature_error",
                errorType = "error",
                msg = msg
            )
            viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_FAIL)
        }
    } else {
        throw NoNetworkException()
    }
}
