/*
 * Logs uncaught coroutine failures at debug level under the given tag; as a context element,
 * coroutines find it through the key passed in.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class HomeFragmentViewModelErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // Only the throwable's text is logged, with no stack trace.
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            tag, "Error: $throwable"
        )
    }
}
