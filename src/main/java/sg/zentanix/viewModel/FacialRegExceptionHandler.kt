/*
 * Coroutine exception handler that logs an uncaught throwable's message at debug level under the
 * given tag, then passes the fixed code "82-J004" and true to the view model.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class FacialRegExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val TAG: String,
    private val viewModel: PreOnboardingViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, error: Throwable) {
        val obj = arrayOf<Any?>(TAG, "error = ${error.message}")
        val message = "Debug -- %s failed, message -- %s"
        // With a null throwable, Timber logs only the formatted text: TAG fills the first %s and
        // the error text the second.
        Timber.d(null as Throwable?, message, *obj)
        viewModel.emitResult("82-J004", true)
    }
}
