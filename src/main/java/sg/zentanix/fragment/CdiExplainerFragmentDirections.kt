package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class CdiExplainerFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; the destination is AppResources.id.landingAfterOnboard.
         */
        fun actionCdiExplainerFragmentToCdiLinkFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.id.landingAfterOnboard)
        }
    }
}
