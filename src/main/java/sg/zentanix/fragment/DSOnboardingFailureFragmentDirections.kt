/*
 * Exposes the one navigation action from the onboarding-failure screen to the step-by-step guide
 * screen, with no arguments attached.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class DSOnboardingFailureFragmentDirections private constructor() {
    companion object {
        fun actionDSOnboardingFailureFragmentToStepByStepGuideFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingFailureFragment_to_stepByStepGuideFragment)
    }
}
