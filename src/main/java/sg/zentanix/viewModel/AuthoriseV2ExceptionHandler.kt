/*
 * Turns failures thrown by the V2 authorise coroutine into analytics events, logs and one of three
 * screen states. handleException sorts each failure by type: HTTP errors, a missing network, a
 * token UUID error from NdiRequestAssertionInterceptor, and everything else. Anything in that last
 * group is checked for a keystore error first. That check extends the shared errorCode on
 * SgVerifyFragmentViewModel, so authoriseV2Coroutine has to set the code before the failure for
 * the reported value to carry its prefix.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import o.AppLinkChecker
import o.LocaleUtils
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/**
 * Exception handler for the SgVerify V2 authorise call
 */
class AuthoriseV2ExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SgVerifyFragmentViewModel,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                val ctx = viewModel.context
                // The tracked text combines the status and its reason phrase, for example "404 -
                // Not Found".
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_authorise_v2",
                        "${exception.code()} - ${exception.message()}"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_FAIL)
            }

            is NoNetworkException -> {
                viewModel.hideLoading()
                // A missing network sends no analytics event; it is only logged and mapped to the
                // network-fail state.
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL)
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                viewModel.hideLoading()
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                // Token UUID errors go to ErrorReporter rather than the analytics tracker and end
                // in the plain fail state.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_FAIL)

            }
            else -> {
                viewModel.hideLoading()
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                // A keystore error is reported with the extended code, for example "871-CA"
                // becomes "871-CA904", and leads to the reset state; the return skips the generic
                // tracking below.
                if (AppLinkChecker.isKeyStoreError(exception)) {
                    viewModel.errorCode += "904"
                    ErrorReporter.errorSpaKeyStore(viewModel.errorCode, exception, logTag)
                    viewModel.setScreenState(ScreenState.SGVERIFY_V2_AUTHORISE_FAIL_RESET)
                    return
                }
                val ctx = viewModel.context
                // exception.message may be null, in which case it is passed on as a null format
                // argument.
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_authorise_v2",
                        exception.message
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
        }
    }
}
