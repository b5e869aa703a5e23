/*
 * Builds a coroutine exception handler that reports each uncaught coroutine failure by passing its
 * log tag and the exception message to a formatted debug call.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import o.AutoValue_CrashlyticsReport_FilesPayload
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MarkMessagesReadExceptionHandler (key: CoroutineExceptionHandler.Key,
                                        private val logTag : String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception message can be null, so the second format argument may be null.
        AutoValue_CrashlyticsReport_FilesPayload.cancelAll.cancelAll(null,
                "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
    }
}
