/*
 * Coroutine exception handler for updateLastUsedUen(). It only logs the failure at debug level
 * under a fixed tag, so a failed timestamp update changes no UI state.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class LastUsedUenExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        error: Throwable
    ) {
        // The tag is fixed here because this handler serves only one caller.
        val tag = "updateLastUsedUen"
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Error: $error"
        )
    }
}
