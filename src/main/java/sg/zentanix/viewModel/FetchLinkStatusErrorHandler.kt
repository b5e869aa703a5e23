/*
 * Turns any exception that escapes the fetchLinkStatus coroutine into a Failure state on the view
 * model, choosing an LG error code from the exception type. It sits in the launch context, so it
 * runs after that coroutine has already failed. It writes state through setState and logs
 * analytics through reportError. Every path ends with a debug log line.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import o.AppLinkChecker
import common.ErrorReporter
import o.StringResolver

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkException
import sg.zentanix.model.CdiLinkKeyStoreException
import sg.zentanix.model.CdiLinkState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/** Handles errors from fetchLinkStatus for [CdiLinkFragmentViewModel]. */
internal class FetchLinkStatusErrorHandler(
    private val model: CdiLinkFragmentViewModel,
    private val methodName: String
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
    /**
     * A network error sets Failure without an analytics event, and a CdiLinkException keeps its
     * own code. A token HTTP failure becomes 890-LGN plus its status; for example, 401 gives
     * 890-LGN401. Anything else is checked for a keystore cause and otherwise reported as
     * 890-LG001.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is NoNetworkException -> model.setState(CdiLinkState.Failure(exception))
            is CdiLinkException -> {
                model.setState(CdiLinkState.Failure(exception))
                model.reportError(StringResolver.resolve("link_error", exception.code))
            }
            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                val errorCode = "890-LGN${exception.httpCode}"
                model.setState(CdiLinkState.Failure(CdiLinkException(errorCode)))
                model.reportError(StringResolver.resolve("link_error", errorCode))
            }
            else -> {
                // Keystore failures go to ErrorReporter together with the method name, instead of
                // being logged as an analytics event.
                if (AppLinkChecker.isKeyStoreError(exception)) {
                    val error = CdiLinkKeyStoreException("890-LG904")
                    model.setState(CdiLinkState.Failure(error))
                    ErrorReporter.errorSpaKeyStore("890-LG904", exception, methodName)
                } else {
                    model.setState(CdiLinkState.Failure(Exception("890-LG001")))
                    model.reportError(StringResolver.resolve("link_error", "890-LG001"))
                }
            }
        }
        // Logs the exception text at debug level after the state has been set.
        Timber.d(
            null as Throwable?, "Debug -- %s error occurred, exception message -- %s", *arrayOf(
                "fetchLinkStatus",
                "Error: $exception"
            )
        )
    }
}
