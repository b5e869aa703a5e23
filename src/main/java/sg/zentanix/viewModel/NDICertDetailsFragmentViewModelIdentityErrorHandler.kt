/*
 * Catches uncaught exceptions from digital identity coroutines, logs the message and passes the
 * view model a false-and-null pair.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class NDICertDetailsFragmentViewModelIdentityErrorHandler(
    key:CoroutineExceptionHandler.Key,
    private val model: NDICertDetailsFragmentViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "getDigitalIdentityDetails",
            "exception - ${exception.message}"
        )
        // No flag is held here, so every failure sends the same pair.
        model.setCertDetailItems(false to null)
    }
}
