/*
 * Coroutine exception handler for category fetching that logs each exception's message at debug
 * level with logTag, and also passes NDI token UUID exceptions from the request assertion
 * interceptor to ErrorReporter.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter
import common.Logger2

import sg.zentanix.service.NdiRequestAssertionInterceptor

internal class FetchCategoriesExceptionHandler(private val logTag: String) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
        // Other exception types are only logged.
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
    }
}
