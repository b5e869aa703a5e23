/*
 * Exception handler for coroutines launched with this element: every uncaught exception gets a
 * debug log line with logTag and message, and token UUID failures are also sent to ErrorReporter.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter
import common.Logger

import sg.zentanix.service.NdiRequestAssertionInterceptor

class MarkTopicPinnedExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Returns normally after logging, so the exception is consumed here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.Default.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
    }
}
