/*
 * Coroutine exception handler registered under the handler key; a failure is written to the debug
 * log with logTag and the exception message, and is neither reported nor rethrown.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.Logger

class TopicsCountExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.Default.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
    }
}
