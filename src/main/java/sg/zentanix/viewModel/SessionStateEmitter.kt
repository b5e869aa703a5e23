package sg.zentanix.viewModel

import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorFlowLauncher
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FacialVerificationStatus
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent

/**
 * Turns each state of the launcher's scan session into the view model's status: a finished capture
 * asks the server for its result, a failed scan shows its reason, an SDK exception its page. Each
 * ending state ends the session.
 */
internal class SessionStateEmitter(
    private val viewModel: FacialBioOnboardingFragmentViewModel,
    private val launcher: JalleLorFlowLauncher,
) : FlowCollector<JalleLor.SessionState> {

    override suspend fun emit(value: JalleLor.SessionState) {
        when (value) {
            is JalleLor.SessionState.InProgress -> viewModel.trackState("scan_in_progress")
            is JalleLor.SessionState.Completed -> {
                viewModel.trackState("scan_completed")
                viewModel.requestResult(value.sessionToken)
            }
            is JalleLor.SessionState.Failed -> {
                viewModel.trackState(String.format("scan_failure: %s", value.failureResult.reason))
                viewModel.showStatus(FacialVerificationStatus.FailureEvent(value.failureResult, viewModel.retriesLeft))
                viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
            }
            is JalleLor.SessionState.Errored -> {
                viewModel.trackState(String.format("scan_exception: %s", value.exception.javaClass.simpleName))
                viewModel.emitFailure(FailureEvent.ExceptionFailureEvent(value.exception))
                viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
            }
        }
    }
}
