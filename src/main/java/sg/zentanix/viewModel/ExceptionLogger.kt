package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Exception handler to log the error with message [tag] during Coroutine error
 */
class ExceptionLogger(private val tag: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    /**
     * The exception is only logged at debug level and not rethrown, so this handler consumes it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
    }
}
