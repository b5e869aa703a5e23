/*
 * Suspending check that asks the view model for the onboarding status and, if it is expired,
 * cancels any pending biometric prompt and shows the expiry dialog.
 */
package sg.zentanix.fragment

import common.DialogFactory

import sg.zentanix.viewModel.DSOnboardingProcessViewModel

internal class OnboardingExpiryCheck(
    private val fragment: DSWelcomeFragment,
) {
    suspend fun check() {
        val onboardingState = fragment.viewModel.onboardingStatus()
        // Only the first element of the status pair decides this.
        if (onboardingState.first ==
            DSOnboardingProcessViewModel.OnboardingState.ONBOARDING_EXPIRED
        ) {
            // Safe call: skipped when no prompt exists.
            fragment.bioPrompt?.cancel()
            fragment.showCustomDialog(
                DialogFactory.instance.createDialog(
                    fragment.requireContext(),
                    fragment.viewModel.expiryMessage(),
                ),
            )
        }
    }
}
