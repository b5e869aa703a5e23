/*
 * Handles exceptions from coroutines in its context. It logs the exception under the tag, records
 * a tracking state naming the exception's class, emits an exception failure event and ends the
 * session.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent
import timber.log.Timber

/** Error handler for session result API call to transition to failed state. */
class SessionResultErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", logTag, "Exception: $exception")
        // For an IllegalStateException the state reads "session_result_error: class
        // java.lang.IllegalStateException", since Class.toString prefixes "class ".
        viewModel.trackState(String.format("session_result_error: %s", exception.javaClass.toString()))
        viewModel.emitFailure(FailureEvent.ExceptionFailureEvent(exception))
        viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
    }
}
