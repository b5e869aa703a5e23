/*
 * Collects the view model's state flow for the fragment. It logs each emitted state at debug level
 * and turns two of the states into navigation calls on the fragment, so it does its work only
 * while a collect call is running.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel

// Navigates according to the facial state; the remaining states need no action here.
internal class FacialBioOnboardingFragmentStateCollector(
    private val fragment: FacialBioOnboardingFragment
) : FlowCollector<FacialBioOnboardingFragmentViewModel.State> {

    override suspend fun emit(value: FacialBioOnboardingFragmentViewModel.State) {
        // The state is joined into the message, so its toString output is logged for every
        // emission, including repeated states.
        Logger2.logLevel.d("Debug -- %s (info) -- %s", "facial state", "current state = " + value)
        // TwoFactorRequired opens the 2FA screen and RegistrationReady passes its registrationData
        // to proceedRegistration. Idle, Loading, Started, Processing, Failed and Cancelled are
        // listed with empty branches, so they cause no navigation.
        when (value) {
            is FacialBioOnboardingFragmentViewModel.State.TwoFactorRequired -> fragment.goto2FA()
            is FacialBioOnboardingFragmentViewModel.State.RegistrationReady ->
                fragment.proceedRegistration(value.registrationData)
            is FacialBioOnboardingFragmentViewModel.State.Idle,
            is FacialBioOnboardingFragmentViewModel.State.Loading,
            is FacialBioOnboardingFragmentViewModel.State.Started,
            is FacialBioOnboardingFragmentViewModel.State.Processing,
            is FacialBioOnboardingFragmentViewModel.State.Failed -> {
            }
            is FacialBioOnboardingFragmentViewModel.State.Cancelled -> {
            }
        }
    }
}
