/*
 * Acts as a coroutine context element under the supplied key, so an uncaught exception in a
 * coroutine using that context reaches handleException, which wraps the throwable in a failure
 * event and then ends the session.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent

/** Reports an uncaught coroutine exception as a failure and ends the session. */
class ErrorDispatchHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.emitFailure(FailureEvent.ExceptionFailureEvent(exception))
        // tryEmit is used because this callback cannot suspend.
        viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
    }
}
