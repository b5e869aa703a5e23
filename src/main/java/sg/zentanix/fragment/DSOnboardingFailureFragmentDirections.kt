package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DSOnboardingFailureFragmentDirections private constructor() {
    companion object {
        /**
         * This action takes no arguments, only its action id.
         */
        fun actionDSOnboardingFailureFragmentToStepByStepGuideFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_DSOnboardingFailureFragment_to_stepByStepGuideFragment)
    }
}
