package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

class DSOnboardingConfirmedFragmentDirections private constructor() {
    companion object {
        /**
         * This action takes no arguments, only its action id.
         */
        fun actionDSOnboardingConfirmedFragmentToOnboarding(): HQ =
            Hx(AppResources.id.action_DSOnboardingConfirmedFragment_to_onboarding)
    }
}
