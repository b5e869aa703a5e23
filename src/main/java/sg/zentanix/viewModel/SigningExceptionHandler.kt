/*
 * Acts as a coroutine exception handler for the signing flow, with the view model, flow type and
 * operation name fixed at construction. On each uncaught exception it builds a short description
 * and first hands it to the view model's signing error handler. It then logs the failure and
 * finally posts DIGITAL_SIGN_FAILED on the error event.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

import timber.log.Timber
import kotlin.coroutines.CoroutineContext

// Reports uncaught failures of the signing coroutine and posts DIGITAL_SIGN_FAILED with the flow's error code.
class SigningExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: DSAuthenticationFragmentViewModel, private val flowType: Int, private val operation: String) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The description is the exception's simple class name, a dash, then its message. For
        // example, IllegalStateException("bad") gives "IllegalStateException - bad", and a null
        // message shows as "null".
        val exceptionMessageBuilder = StringBuilder()
        exceptionMessageBuilder.append(exception.javaClass.simpleName)
        exceptionMessageBuilder.append(" - ${exception.message}")

        viewModel.handleSigningError(
            flowType,
            exceptionMessageBuilder.toString(),
            exception,
            operation
        )
        // A null throwable is passed, so Timber gets no stack trace, only the message text.
        Timber.e(
            null as Throwable?,
            "Debug -- %s failed, message -- %s",
            operation,
            "error = ${exception.message}"
        )
        // The code is 822-B999 when flowType is 1, and 823-B999 otherwise.
        viewModel.errorEvent.getApp(Triple(DSAuthenticationFragmentViewModel.DigitalSignState.DIGITAL_SIGN_FAILED, if(flowType == 1) "822-B999" else "823-B999", null))
    }
}
