package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CdiExplainerFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; the graph's action to the link screen.
         */
        fun actionCdiExplainerFragmentToCdiLinkFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_cdiExplainerFragment_to_cdiLinkFragment)
        }
    }
}
