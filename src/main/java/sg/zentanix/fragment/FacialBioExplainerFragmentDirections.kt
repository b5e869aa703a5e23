package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FacialBioExplainerFragmentDirections {

    companion object {
        /**
         * Takes no arguments and carries only the action id.
         */
        fun actionFacialBioOnboardingFragmentToFacialBioDetailsExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_facialBioOnboardingFragment_to_facialBioDetailsExplainerFragment)

    }
}
