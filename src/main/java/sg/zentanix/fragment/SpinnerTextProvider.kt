/*
 * Supplies the spinner message: the verifying text while the view model's state is Verifying, and
 * the loading text for every other state.
 */
package sg.zentanix.fragment

import kotlin.jvm.functions.Function0
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent

internal class SpinnerTextProvider(
    private val fragment: FacialBioOnboardingFragment,
    private val verifying: String,
    private val loading: String
) : Function0<String> {
    override fun invoke(): String {
        return when (fragment.viewModel.currentUiState()) {
            is FailureEvent.Verifying -> verifying
            else -> loading
        }
    }
}
