/*
 * Sends the user's accept or decline decision together with the authorization code, state and
 * client details. It then sets a success or failure screen state that follows isConsent. A 2xx
 * reply tracks a success event, and any other reply is logged and tracked with its status code. A
 * lost network is thrown as NoNetworkException, and errors raised by the consent call itself leave
 * the function for ConsentExceptionHandler.
 */
package sg.zentanix.viewModel

import o.LocaleUtils
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/* Sends the user's consent decision for the V2 flow */
internal suspend fun consentCoroutine(
    viewModel: SgVerifyFragmentViewModel,
    authCode: String?,
    clientState: String?,
    isConsent: Boolean,
    clientId: String?,
    redirectUri: String?,
    logTag: String
) {
    // ConsentExceptionHandler extends this prefix with "904" on a keystore error, giving
    // "871-C904".
    viewModel.errorCode = "871-C"
    if (viewModel.isNetworkAvailable.value == true) {
        // authToken comes from the view model; the code, state, client id and redirect URI come
        // from the caller.
        val response = viewModel.myInfoApi.consent(
            authorizationCode = authCode,
            state = clientState,
            consent = isConsent,
            authToken = viewModel.authToken,
            clientId = clientId,
            redirectUri = redirectUri
        )
        // Any 2xx code, such as 200 or 204, counts as success.
        if (response.rawResponse.code in 200..299) {
            if (isConsent) {
                viewModel.trackEvent("sg_verify_consent_true_success_v2")
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_TRUE_SUCCESS)
            } else {
                viewModel.trackEvent("sg_verify_consent_false_success_v2")
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_FALSE_SUCCESS)
            }
        } else {
            Timber.w("Debug -- %s (warning) -- %s", logTag, "response not successful")
            // The event name and fail state follow isConsent. A rejected accept reports under
            // "sg_verify_consent_true_fail_v2" and a rejected decline under the false variant; for
            // a 500 reply the tracked text carries "500".
            if (isConsent) {
                val ctx = viewModel.context
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_consent_true_fail_v2",
                        "${response.rawResponse.code}"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_TRUE_FAIL)
            } else {
                val ctx = viewModel.context
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_consent_false_fail_v2",
                        "${response.rawResponse.code}"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_FALSE_FAIL)
            }
        }
    } else {
        throw NoNetworkException()
    }
}
