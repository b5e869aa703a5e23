package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

/**
 * Navigation directions from [SgVerifyFragment].
 */
class SgVerifyFragmentDirections private constructor() {

    companion object {
        /**
         * Directions to navigate to 'action_sgVerifyFragment_to_sgVerifyUnavailableFragment'.
         */
        fun actionSgVerifyFragmentToSgVerifyUnavailableFragment(): NavDirections {
            // Each call constructs a new ActionOnlyNavDirections from this action id alone.
            return ActionOnlyNavDirections(AppResources.id.action_sgVerifyFragment_to_sgVerifyUnavailableFragment)
        }
    }
}
