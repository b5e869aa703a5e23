/*
 * Builds NavDirections for the two navigation actions that leave the help center screen. Each
 * wraps an AppResources.id action in ActionOnlyNavDirections with no arguments. The private
 * constructor means callers use only the companion functions.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class CdiHelpCenterFragmentDirections private constructor() {
    companion object {
        fun actionCdiHelpCenterFragmentToCdiProfileExplainerFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.id.action_cdiHelpCenterFragment_to_cdiProfileExplainerFragment)
        }

        fun actionCdiHelpCenterFragmentToCdiExplainerFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.id.action_cdiHelpCenterFragment_to_cdiExplainerFragment)
        }
    }
}
