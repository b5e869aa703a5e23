/*
 * Coroutine exception handler that only logs. The exception is turned into message text rather
 * than attached as a Throwable. It never touches viewState, so a failed last-updated lookup leaves
 * the label as it was.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class LoggingErrorHandler(private val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Error: $throwable"
        )
    }
}
