/*
 * Reports any uncaught exception from coroutines running under its context as an exception failure
 * event on the view model, then signals that the session has ended.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent

class ErrorEventHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The throwable itself is passed on, not mapped to an error code.
        viewModel.emitFailure(FailureEvent.ExceptionFailureEvent(exception))
        viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
    }
}
