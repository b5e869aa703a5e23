/*
 * Fetches the partner details and requested scopes, decrypts the reply, and stores the scope
 * descriptions and partner names in the view model. The request config carries the same identity
 * claims as the V2 calls, plus the cached JWK set and mode 0. The call also passes the user,
 * session and transaction numbers. A failed decryption ends in the get-scopes fail state here,
 * while a non-2xx reply or a lost network is thrown for GetScopesExceptionHandler.
 */
package sg.zentanix.viewModel

import o.AppLinkChecker
import o.ErrorCodeMapper
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig
import o.LocaleUtils
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/* Loads and decrypts the partner details and requested scopes */
internal suspend fun getScopesCoroutine(
    viewModel: SgVerifyFragmentViewModel,
    logTag: String
) {
    // Extended with "904" on a keystore error, giving "871-CS904".
    viewModel.errorCode = "871-CS"
    if (viewModel.isNetworkAvailable.value == true) {
        val nric = viewModel.nric
        val clientId = viewModel.clientId
        val uri = viewModel.redirectUri
        val cache = viewModel.jwkSetCache
        val configuration = RequestConfig(
            scope = "myinfo_sgverify",
            nric = nric,
            uuid = viewModel.uuid,
            ffid = viewModel.userId,
            ndiJwkSetCache = cache,
            extraClaimsMap = mapOf("client_id" to clientId.orEmpty(), "redirect_uri" to uri.orEmpty()),
            mode = 0
        )
        val response = viewModel.myInfoApi.getPartnerScopes(
            configuration,

            userId = viewModel.userId,
            sessionId = viewModel.sessionId,
            txnNo = viewModel.txnNo
        )
        if (response.rawResponse.code in 200..299) {
            val jwsBody = response.body
            // The getting-scopes state is set only after a 2xx reply and before decryption.
            viewModel.setScreenState(ScreenState.SGVERIFY_GETTING_SCOPES)
            // A null result here is treated below as a decryption failure.
            val qrIdPartnerObject = AppLinkChecker.decryptPartnerObject(
                ErrorCodeMapper.getDecryptionKey(),
                jwsBody
            )
            qrIdPartnerObject?.scopes?.forEach {
                viewModel.scopeList.add(Pair(it.desc, null))
            }
            // The names come from the value field of each partner entry, whereas the V2 reply
            // holds them as plain fields.
            viewModel.partnerPair = Pair(
                qrIdPartnerObject?.partner?.entityname?.value,
                qrIdPartnerObject?.partner?.client_name?.value
            )
            qrIdPartnerObject?.let {
                viewModel.trackEvent("sg_verify_partner_success_v1")
                viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_SUCCESS)
            } ?: run {
                viewModel.hideLoading()
                Timber.w("Debug -- %s (warning) -- %s", logTag, "decryption fail")
                val ctx = viewModel.context
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_partner_v1",
                        "decryption_fail"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL)
            }
        } else {
            // This is not an HttpException, so the handler's generic branch tracks it and, unless
            // it is taken for a keystore error, sets the plain fail state rather than a 401, 403
            // or 404 state.
            throw MyInfoException(
                message = "-6 -- decryption fail",
                type = "GET_QRID_SCOPES_FAIL"
            )
        }
    } else {
        throw NoNetworkException()
    }
}
