/*
 * Ends onboarding once a fixed time has passed: after waiting timeoutMillis it records an expiry
 * event, drops the pending requests, cancels the work in the view model's scope and publishes the
 * expired state with a null second value.
 */
package sg.zentanix.viewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.lifecycle.viewModelScope


internal class OnboardingExpiryCountdown(
    private val operation: String,
    private val timeoutMillis: Long,
    private val viewModel: DSOnboardingProcessViewModel
) {
    suspend fun runCountdown(scope: CoroutineScope) {
        delay(timeoutMillis)
        // If the passed scope was cancelled during the wait, none of the expiry steps run.
        if (scope.isActive) {
            viewModel.trackEvent("dsob_expiry")
            // Cleared before the children are cancelled, so the list is already empty while the
            // cancelled coroutines unwind.
            viewModel.pendingRequests.clear()
            // Cancel the work still running in the view model's scope
            viewModel.viewModelScope.coroutineContext.cancelChildren(
                CancellationException("Onboarding timed out")
            )
            viewModel.dispatchState(
                DSOnboardingProcessViewModel.OnboardingState.ONBOARDING_EXPIRED
                        to null
            )
        }
    }
}
