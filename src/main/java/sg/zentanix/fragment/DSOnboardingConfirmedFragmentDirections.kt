package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DSOnboardingConfirmedFragmentDirections private constructor() {
    companion object {
        /**
         * This action takes no arguments, only its action id.
         */
        fun actionDSOnboardingConfirmedFragmentToOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.action_DSOnboardingConfirmedFragment_to_onboarding)
    }
}
