/*
 * Logs any uncaught exception in the named operation as a warning and publishes result -300 on the
 * view model with an empty message; unlike the reset handlers it leaves the PIN state untouched.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class FallbackErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val operationName: String,
    private val viewModel: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(
            "Debug -- %s error occurred, exception message -- %s",
            operationName, "Other Error: ${exception.message}"
        )
        viewModel.setResult(-300, "")
    }
}
