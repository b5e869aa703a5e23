/*
 * Coroutine context element that receives exceptions left uncaught by its coroutine, logging each
 * one at debug level tagged with logTag, then dropping it.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter
import common.Logger

import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * Passing CoroutineExceptionHandler.Key means this element replaces any handler already present
 * when it is added to a context.
 */
class MarkGroupReadExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.Default.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
    }
}
