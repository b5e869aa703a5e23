/*
 * Logs uncaught coroutine exceptions as a coroutine exception handler, writing the caller's log
 * tag and the exception's message through the shared logger.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.Logger

/**
 * The key goes to the base element so that a coroutine context lookup by CoroutineExceptionHandler
 * finds this handler.
 */
internal class DeleteAllMessagesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val msg = "Debug -- %s error occurred, exception message -- %s"
        Logger.instance.log(null, msg, logTag, exception.message)
    }
}
