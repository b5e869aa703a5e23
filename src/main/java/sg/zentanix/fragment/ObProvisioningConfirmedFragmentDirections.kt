/*
 * Offers two argument-free navigation actions from the provisioning-confirmed screen, one to PIN
 * creation and one to activation. Each wraps only an action id in `ActionOnlyNavDirections`.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources.NavIds

class ObProvisioningConfirmedFragmentDirections private constructor() {
    companion object {
        fun actionObProvisioningConfirmedFragmentToObCreatePinFragment(): NavDirections =
            ActionOnlyNavDirections(NavIds.action_obProvisioningConfirmedFragment_to_obCreatePinFragment)

        fun actionObProvisioningConfirmedFragmentToObActivationFragment():
                NavDirections = ActionOnlyNavDirections(NavIds.action_obProvisioningConfirmedFragment_to_obActivationFragment)
    }
}
