/*
 * Handles a failed set-token-PIN coroutine: it logs the message at debug level, reports the
 * exception with operationName to ErrorReporter, clears the PIN state and publishes result -121,
 * the same code SetTeePinCoroutine uses when the PIN setter returns false.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import timber.log.Timber

class SetTokenPinErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val operationName: String,
    private val viewModel: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            operationName, "Set Token Pin failure - ${exception.message}"
        )

        ErrorReporter.errorNdiObSetTeePinFailed(exception.message, exception, operationName, true)
        viewModel.clearPinState()
        viewModel.setResult(-121, "")
    }
}
