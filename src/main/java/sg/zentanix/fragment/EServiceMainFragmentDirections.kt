package sg.zentanix.fragment

import o.ActionOnlyNavDirections
import o.NavDirections
import o.R

class EServiceMainFragmentDirections {
    companion object {
        /**
         * Carries only the action id; this navigation passes no arguments.
         */
        fun actionEServiceMainFragmentToEServiceShortcutsExplainerFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionEServiceMainFragmentToEServiceShortcutsExplainerFragment)
    }
}
