/*
 * Logs any uncaught coroutine exception through the error logger's side channel, tagged
 * "deleteMessage" with the exception's message.
 */
package sg.zentanix.sgnotify.viewModel

import auth.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler, so adding it to a context replaces any earlier exception
 * handler there.
 */
internal class DeleteMessageExceptionHandler() : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The exception is not rethrown, so logging ends the failure; its message may be null.
        ErrorLogger.sideChannel.log(
            null,
            "Debug -- %s error occurred, exception message -- %s",
            "deleteMessage",
            exception.message,
        )
    }
}
