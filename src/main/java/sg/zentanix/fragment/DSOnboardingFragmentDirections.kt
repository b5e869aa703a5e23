/*
 * Exposes the two argument-free navigation actions leaving the onboarding screen, one to the
 * success screen and one to the explainer screen, each wrapping only its action id.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class DSOnboardingFragmentDirections private constructor() {
    companion object {
        fun actionDSOnboardingFragmentToDSOnboardingSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingFragment_to_DSOnboardingSuccessFragment)

        fun actionDSOnboardingFragmentToDSExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingFragment_to_DSExplainerFragment)
    }
}
