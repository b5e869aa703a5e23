/*
 * Supplies the navigation action from the onboarding explainer to the details explainer as
 * argument-free NavDirections built from a single action id.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class FacialBioExplainerFragmentDirections {

    companion object {
        fun actionFacialBioOnboardingFragmentToFacialBioDetailsExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_facialBioOnboardingFragment_to_facialBioDetailsExplainerFragment)

    }
}
