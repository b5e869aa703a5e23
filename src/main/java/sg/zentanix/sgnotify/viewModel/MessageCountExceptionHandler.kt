/*
 * Coroutine exception handler that only logs each uncaught exception at debug level with logTag
 * and its message; unlike the token-aware handlers, it reports nothing and rethrows nothing.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.Logger

class MessageCountExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.Default.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
    }
}
