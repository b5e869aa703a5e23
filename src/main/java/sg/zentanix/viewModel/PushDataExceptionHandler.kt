/*
 * Maps failures of the push data coroutine to analytics events, logs and screen states. HTTP
 * errors are tracked and logged once, then routed by status to the 401, 403, 404, 500 or 504
 * state, or else to a generic fail state. A missing network sets its own state and nothing else. A
 * token UUID error goes to ErrorReporter. Any other exception is checked for a keystore error
 * before it is tracked with its message.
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
 * Exception handler for the push data call
 */
class PushDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SgVerifyFragmentViewModel,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each branch ends in exactly one setScreenState call.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                val ctx = viewModel.context
                // The tracked text has the form "code - reason", for example "504 - Gateway
                // Timeout".
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_push_v1",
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
                // Five statuses have their own states; any other, such as 502 or 409, uses the
                // generic push fail state.
                when (exception.code()) {
                    401 -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_401)
                    }
                    403 -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_403)
                    }
                    404 -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_404)
                    }
                    500 -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_500)
                    }
                    504 -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_504)
                    }
                    else -> {
                        viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL)
                    }
                }
            }
            is NoNetworkException -> {
                // A missing network is neither logged nor tracked.
                viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_NETWORK_FAIL)
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                // Token UUID errors skip the analytics tracker and end in the generic fail state.
                viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL)
            }
            else -> {
                Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                if (AppLinkChecker.isKeyStoreError(exception)) {
                    // With "871-PD" set by pushDataCoroutine, this reports "871-PD904"; the return
                    // below skips the generic tracking.
                    viewModel.errorCode += "904"
                    ErrorReporter.errorSpaKeyStore(viewModel.errorCode, exception, logTag)
                    viewModel.setScreenState(ScreenState.SGVERIFY_PUSH_DATA_FAIL_RESET)
                    return
                }
                val ctx = viewModel.context
                // This branch is also reached by the MyInfoException thrown for a non-2xx push
                // reply, which is tracked with its message.
                val msg = LocaleUtils.getLocalizedString(
                    ctx,
                    sg.zentanix.sp.R.string.error_analytics_network,
                    arrayOf<Any?>(
                        "sg_verify_push_v1",
                        exception.message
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
        }
    }
}
