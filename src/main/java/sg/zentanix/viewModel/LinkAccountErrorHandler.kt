/*
 * Maps exceptions that escape the linkAccount coroutine into Failure states with LP error codes,
 * as the fetch handler does with LG codes. One extra case, TokenUuidException, is only passed to
 * ErrorReporter. It leaves the state as linkAccount last set it, which is Loading once the network
 * check has passed.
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

/** Handles errors from linkAccount for [CdiLinkFragmentViewModel]. */
internal class LinkAccountErrorHandler(
    private val model: CdiLinkFragmentViewModel,
    private val methodName: String
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
    /**
     * For example, a TokenHttpException with httpCode 403 becomes 890-LPN403. A keystore failure
     * becomes 890-LP904 and is reported through ErrorReporter, not analytics.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is NoNetworkException -> model.setState(CdiLinkState.Failure(exception))
            is CdiLinkException -> {
                model.setState(CdiLinkState.Failure(exception))
                model.reportError(StringResolver.resolve("link_error", exception.code))
            }
            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                val errorCode = "890-LPN${exception.httpCode}"
                model.setState(CdiLinkState.Failure(CdiLinkException(errorCode)))
                model.reportError(StringResolver.resolve("link_error", errorCode))
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                // Neither setState nor reportError is called here; only the message and the
                // exception go to ErrorReporter.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            }
            else -> {
                if (AppLinkChecker.isKeyStoreError(exception)) {
                    val error = CdiLinkKeyStoreException("890-LP904")
                    model.setState(CdiLinkState.Failure(error))
                    ErrorReporter.errorSpaKeyStore("890-LP904", exception, methodName)
                } else {
                    model.setState(CdiLinkState.Failure(Exception("890-LP001")))
                    model.reportError(StringResolver.resolve("link_error", "890-LP001"))
                }
            }
        }
        // Logs the exception text at debug level once the branch above has finished.
        Timber.d(
            null as Throwable?, "Debug -- %s error occurred, exception message -- %s", *arrayOf(
                "linkAccount",
                "Error: $exception"
            )
        )
    }
}
