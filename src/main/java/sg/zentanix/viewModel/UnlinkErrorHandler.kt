/*
 * Converts any exception escaping the unlink coroutine into a failed state on the view model and
 * logs it. Known exception types keep or get a specific code, with analytics or error reporting
 * chosen per type, and everything else collapses to the generic 890-UL001.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.AppLinkChecker
import common.ErrorReporter
import o.AnalyticsTracker
import o.StringResolver
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiUnlinkException
import sg.zentanix.model.CdiUnlinkKeyStoreException
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * Registered under CoroutineExceptionHandler.Key so the coroutine machinery finds it in the launch
 * context.
 */
internal class UnlinkErrorHandler(
    handlerKey: CoroutineExceptionHandler.Key,
    private val viewModel: CdiUnlinkConfirmationFragmentViewModel,
    private val requestTag: String
) : AbstractCoroutineContextElement(handlerKey), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Branches are tried in order and the first match wins, so an exception matching an
        // earlier type check never reaches the keystore test.
        val errorState = when {
            exception is NoNetworkException -> CdiUnlinkState.UnlinkingFailed(exception)
            exception is CdiUnlinkException -> {
                val message = StringResolver.resolve(
                    "unlink_error",
                    exception.code
                )
                AnalyticsTracker.logEvent(viewModel.analytics, "cdi_feature", "cdi_feature", message)
                CdiUnlinkState.UnlinkingFailed(exception)
            }
            exception is NdiRequestAssertionInterceptor.TokenHttpException -> {
                // The HTTP code is appended after "ULN", so 401 gives 890-ULN401, and that code is
                // rewrapped as a CdiUnlinkException for the state.
                val errorCode = "890-ULN${exception.httpCode}"
                val message = StringResolver.resolve("unlink_error", errorCode)
                AnalyticsTracker.logEvent(viewModel.analytics, "cdi_feature", "cdi_feature", message)
                CdiUnlinkState.UnlinkingFailed(CdiUnlinkException(errorCode))
            }
            exception is NdiRequestAssertionInterceptor.TokenUuidException -> {
                // Reported to the error reporter with no analytics event; the original exception
                // is kept in the failed state.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                CdiUnlinkState.UnlinkingFailed(exception)
            }
            AppLinkChecker.isKeyStoreError(exception) -> {
                ErrorReporter.errorSpaKeyStore("890-UL904", exception, requestTag)
                CdiUnlinkState.UnlinkingFailed(CdiUnlinkKeyStoreException("890-UL904"))
            }
            else -> {
                val message = StringResolver.resolve(
                    "unlink_error",
                    "890-UL001"
                )
                AnalyticsTracker.logEvent(viewModel.analytics, "cdi_feature", "cdi_feature", message)
                // The original exception is dropped; only the generic code reaches the state.
                CdiUnlinkState.UnlinkingFailed(Exception("890-UL001"))
            }
        }

        // Written after the branch has run, replacing Loading or whatever state the coroutine left
        // behind.
        viewModel.stateHolder.value = errorState
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            requestTag,
            "Error: $exception"
        )
    }
}
