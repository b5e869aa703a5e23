/*
 * Catches uncaught exceptions from certificate-detail coroutines, logs the message at debug level,
 * then hands the view model null sections.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class NDICertDetailsFragmentViewModelCertificateErrorHandler(
    key:CoroutineExceptionHandler.Key,
    private val model: NDICertDetailsFragmentViewModel,
    private val clearPrivate: Boolean
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "getCertificateDetails",
            "exception - ${exception.message}"
        )
        // clearPrivate is fixed when the handler is built, so every exception it catches forwards
        // the same flag.
        model.setSections(null, clearPrivate)
    }
}
