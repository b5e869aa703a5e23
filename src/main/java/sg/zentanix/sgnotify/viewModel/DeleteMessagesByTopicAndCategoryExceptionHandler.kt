/*
 * Coroutine exception handler for the delete-by-topic-and-category work; it only writes the
 * exception message to the debug log, tagged with logTag, and does nothing else.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.Logger2

internal class DeleteMessagesByTopicAndCategoryExceptionHandler(private val logTag: String) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
    }
}
