/*
 * Builds the navigation action that leads from the e-service main screen to its shortcuts
 * explainer.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sp.R


class EServiceMainFragmentDirections {
    companion object {
        /**
         * No arguments are passed; only the action id is wrapped.
         */
        fun actionEServiceMainFragmentToEServiceShortcutsExplainerFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionEServiceMainFragmentToEServiceShortcutsExplainerFragment)
    }
}
