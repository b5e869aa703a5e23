package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.PinEvent
import timber.log.Timber

/**
 * Exception handler for PIN verification coroutine errors.
 * Logs the error and passes the ErrorOccurred outcome to the view model.
 */
class PinExceptionHandler(
    companion: CoroutineExceptionHandler.Key,
    private val viewModel: PinVerifyFragmentViewModel
) : AbstractCoroutineContextElement(companion), CoroutineExceptionHandler {

    /**
     * A null message is logged as the text "null", since toString is called on the nullable
     * message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            *arrayOf("CHECK PIN", exception.message.toString())
        )
        // Every exception type maps to the same ErrorOccurred outcome.
        PinVerifyFragmentViewModel.updateOutcome(viewModel, PinEvent.Action.ErrorOccurred)
    }
}
