/*
 * A coroutine exception handler for the batch pin job. It logs the failure with the caller's tag
 * and clears the shared selection map, so a failed batch still resets the selection. It also
 * passes NDI token UUID errors to ErrorReporter.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import common.Logger as Logger2
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Using the CoroutineExceptionHandler key means an instance can go straight into a coroutine
 * context.
 */
class MarkTopicsPinnedBatchExceptionHandler(private val logTag: String,
                                            private val selectionList: SnapshotStateMap<String, InboxListBaseItem>?) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
        selectionList?.clear()
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
    }
}
