package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

class FacialBioExplainerFragmentDirections {

    companion object {
        /**
         * Takes no arguments and carries only the action id.
         */
        fun actionFacialBioOnboardingFragmentToFacialBioDetailsExplainerFragment(): HQ =
            Hx(AppResources.id.action_facialBioOnboardingFragment_to_facialBioDetailsExplainerFragment)

    }
}
