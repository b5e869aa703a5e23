package sg.zentanix.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o.cancelByTag

/**
 * View model for DS onboarding.
 *
 * @param flowController Device-specific NDI onboarding controller.
 */
class DSOnboardingProcessViewModel(
    private val flowController: NDIFlowController,
) : ViewModel() {

    /**
     * Waits [timeoutMs] and, if the scope is still active, clears the "dsob_expiry" entry,
     * cancels the view model scope and reports a timeout failure.
     *
     * @param tag Tag of the timeout.
     * @param timeoutMs Time until the onboarding expires, in milliseconds.
     */
    fun scheduleTimeoutIfNeeded(tag: String, timeoutMs: Long) {
        viewModelScope.launch {
            // The expiry message is built but not used
            "Expires in $timeoutMs ms"
            // delay is cancellable, so clearing the view model before the timeout ends this
            // coroutine here and the expiry steps never run.
            delay(timeoutMs)
            if (isActive) {
                cancelByTag(flowController, "dsob_expiry")
                // Cancels every coroutine in viewModelScope, including this one, and later
                // launches in this scope never start.
                viewModelScope.coroutineContext.cancel(CancellationException("Onboarding timed out"))
                // Still runs after the cancel because it does not suspend, and the default
                // stopFlow stops onboarding.
                handleOnboardingFailure(-999)
            }
        }
    }

    /**
     * Steps and outcomes of the DS onboarding that the screens react to.
     */
    enum class OnboardingState {
        NOT_STARTED,
        DS_REG_START_SUCCESS,
        DS_REG_NO_INTERNET,
        DS_REG_FATAL_ERROR,
        DS_GET_REGREF_400,
        DS_GET_REGREF_500,
        DS_ASPTOKEN_RESPONSE_FAILED_400,
        DS_ASPTOKEN_RESPONSE_FAILED_500,
        DS_CERT_NO_INTERNET,
        DS_CERT_DOWNLOAD_FAILED_400,
        DS_CERT_DOWNLOAD_FAILED_500,
        DS_CERT_FATAL_ERROR,
        NDI_ACTIVATION_FAILED_400,
        NDI_ACTIVATION_FAILED_500,
        DS_ONBOARDING_SUCCESS,
        ONBOARDING_EXPIRED,
        PROCESS_FATAL
    }

    // --------------------------------------------------------------------
    // Private Helpers
    // --------------------------------------------------------------------

    private fun handleOnboardingFailure(errorCode: Int, stopFlow: Boolean = true) {
        if (stopFlow) {
            flowController.stopOnboarding()
        }
    }
}
