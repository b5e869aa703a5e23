package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class CdiExplainerFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; the graph's action to the link screen.
         */
        fun actionCdiExplainerFragmentToCdiLinkFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.id.landingAfterOnboard)
        }
    }
}
