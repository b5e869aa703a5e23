/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler key, that logs each
 * error with its log tag and message, and also reports token UUID errors through ErrorReporter.
 */
package sg.zentanix.sgnotify.viewModel

import common.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.Logger as Logger2
import sg.zentanix.service.NdiRequestAssertionInterceptor

class TopicsExceptionHandler(private val logTag: String) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
        // All other exception types are only logged; for this type both the message and the
        // exception are reported.
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
    }
}
