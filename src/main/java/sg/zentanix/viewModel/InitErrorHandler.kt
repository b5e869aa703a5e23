/*
 * Handles failures of coroutines in its context by logging them and mapping the throwable to one
 * of two failure codes. It then reports that code and the exception through ErrorReporter and ends
 * the session.
 */
package sg.zentanix.viewModel

import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent
import timber.log.Timber

class InitErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val logTag: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", logTag, "exception=$exception")
        // An IOException or any subclass yields "83-99907"; every other throwable, a
        // RuntimeException for instance, yields "83-99908".
        val errorType = if (exception is IOException) "83-99907" else "83-99908"
        // The view model gets only the code; the exception object goes only to ErrorReporter.
        viewModel.emitFailure(FailureEvent.CodeFailureEvent(errorType))
        ErrorReporter.errorFirebaseObError(errorType, exception)
        viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
    }
}
