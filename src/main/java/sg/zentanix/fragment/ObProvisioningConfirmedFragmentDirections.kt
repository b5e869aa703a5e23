package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObProvisioningConfirmedFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carry only the action id, so neither destination here receives
         * any arguments.
         */
        fun actionObProvisioningConfirmedFragmentToObCreatePinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_obProvisioningConfirmedFragment_to_obCreatePinFragment)

        fun actionObProvisioningConfirmedFragmentToObActivationFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_obProvisioningConfirmedFragment_to_obActivationFragment)
    }
}
