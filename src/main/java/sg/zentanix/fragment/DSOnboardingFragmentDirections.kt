package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

class DSOnboardingFragmentDirections private constructor() {
    companion object {
        /**
         * Both actions here take no arguments and differ only in their action ids.
         */
        fun actionDSOnboardingFragmentToDSOnboardingSuccessFragment(): HQ =
            Hx(AppResources.id.action_DSOnboardingFragment_to_DSOnboardingSuccessFragment)

        fun actionDSOnboardingFragmentToDSExplainerFragment(): HQ =
            Hx(AppResources.id.action_DSOnboardingFragment_to_DSExplainerFragment)
    }
}
