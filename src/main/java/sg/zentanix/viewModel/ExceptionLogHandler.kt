/*
 * Logs an uncaught coroutine exception under the given tag, then reports it to the view model as
 * an exception failure and ends the session, in that order.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent
import timber.log.Timber

class ExceptionLogHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception's string form is logged; the explicit null throwable means Timber
        // receives no stack trace.
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", logTag, "Exception: $exception")
        viewModel.emitFailure(FailureEvent.ExceptionFailureEvent(exception))
        viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
    }
}
