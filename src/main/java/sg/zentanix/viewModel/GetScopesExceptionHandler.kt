/*
 * Maps failures of the partner scopes coroutine to analytics events, logs and screen states. HTTP
 * errors are tracked once and then split by status into a 401, 403, 404 or generic fail state. A
 * missing network and a token UUID error each have their own handling. Any other exception is
 * first checked for a keystore error, which extends the shared errorCode and selects the reset
 * state. Every non-HTTP branch hides loading before it logs.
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
 * Exception handler for the partner scopes call
 */
class GetScopesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SgVerifyFragmentViewModel,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                val ctx = viewModel.context
                // Tracking happens before the status split, so each HTTP failure sends one event
                // with text such as "403 - Forbidden".
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_partner_v1",
                        "${exception.code()} - ${exception.message()}"
                    ),
                    LocaleUtils.getLocale(ctx.resources.configuration)
                )
                viewModel.trackError(
                    eventType = "feature_error",
                    errorType = "error",
                    msg = msg
                )
                // Only 401, 403 and 404 have dedicated states; a 500 or 502, for example, falls to
                // the generic fail state.
                when (exception.code()) {
                    401 -> {
                        Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                        viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL_401)
                    }
                    403 -> {
                        Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                        viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL_403)
                    }
                    404 -> {
                        Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                        viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL_404)
                    }
                    else -> {
                        Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                        viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL)
                    }
                }
            }
            is NoNetworkException -> {
                viewModel.hideLoading()
                // A missing network sends no analytics event.
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL)
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                viewModel.hideLoading()
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                // Token UUID errors go to ErrorReporter rather than the analytics tracker.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL)
            }
            else -> {
                viewModel.hideLoading()
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                if (AppLinkChecker.isKeyStoreError(exception)) {
                    // With "871-CS" set by getScopesCoroutine, this reports "871-CS904".
                    viewModel.errorCode += "904"
                    ErrorReporter.errorSpaKeyStore(viewModel.errorCode, exception, logTag)
                    viewModel.setScreenState(ScreenState.SGVERIFY_GET_SCOPES_FAIL_RESET)
                    // Returning skips the generic analytics event below, so keystore failures are
                    // reported only through ErrorReporter.
                    return
                }
                val ctx = viewModel.context
                // This branch is also reached by the MyInfoException thrown for a non-2xx scopes
                // reply, and the exception's message becomes the tracked text.
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_partner_v1",
                        exception.message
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
        }
    }
}
