/*
 * Checks whether onboarding has expired and, only if so, shows a dialog that DialogFactory builds
 * for the current process. It reads the onboarding state from the fragment's dsObViewModel, and
 * the scope argument is unused. Its suspend CoroutineScope receiver shape matches a coroutine
 * builder block.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.CoroutineScope
import common.DialogFactory
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

private class ExpiryDialogCheck(private val fragment: NDITermsFragment) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onboardingState = fragment.dsObViewModel.getOnboardingState().first
        val isExpired = onboardingState == DSOnboardingProcessViewModel.OnboardingState.ONBOARDING_EXPIRED
        if (isExpired) {
            fragment.showCustomDialog(
                DialogFactory.createDialog(
                    fragment.requireContext(),
                    fragment.dsObViewModel.getCurrentProcess(),
                ),
            )
        }
    }
}
