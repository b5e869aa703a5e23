/*
 * Exposes seven argument-free navigation directions from the help center. Each one wraps a fixed
 * destination id from AppResources.NavIds in an ActionOnlyNavDirections. The private constructor
 * leaves the companion functions as the only way in, and each call builds a new directions object
 * to hand to navigation.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class HelpCenterFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries no arguments, so the destination receives an empty
         * arguments bundle.
         */
        public fun actionHelpCenterFragmentToDocWalletExplainerFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.DOC_WALLET_EXPLAINER)

        public fun actionHelpCenterFragmentToMyInfoIdentityWalletExplainerFragment(): NavDirections
                =
                ActionOnlyNavDirections(AppResources.NavIds.MY_INFO_IDENTITY_WALLET_EXPLAINER)

        public fun actionHelpCenterFragmentToMyInfoVerifyIdentityExplainerFragment(): NavDirections
                =
                ActionOnlyNavDirections(AppResources.NavIds.MY_INFO_VERIFY_IDENTITY_EXPLAINER)

        public fun actionHelpCenterFragmentToMyInfoExplainerFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.MY_INFO_EXPLAINER)

        public fun actionHelpCenterFragmentToEServiceShortcutsExplainerFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.ESERVICE_SHORTCUTS_EXPLAINER)

        public fun actionHelpCenterFragmentToStepByStepGuideFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.STEP_BY_STEP_GUIDE)

        public fun actionHelpCenterFragmentToDSExplainerFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.DS_EXPLAINER)
    }
}
