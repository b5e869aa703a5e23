package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CdiExplainerFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; the destination is R.id.landingAfterOnboard.
         */
        fun actionCdiExplainerFragmentToCdiLinkFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.landingAfterOnboard)
        }
    }
}
