package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

class DSOnboardingFailureFragmentDirections private constructor() {
    companion object {
        /**
         * This action takes no arguments, only its action id.
         */
        fun actionDSOnboardingFailureFragmentToStepByStepGuideFragment(): HQ =
            Hx(AppResources.id.action_DSOnboardingFailureFragment_to_stepByStepGuideFragment)
    }
}
