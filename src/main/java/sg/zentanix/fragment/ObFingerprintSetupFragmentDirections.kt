package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObFingerprintSetupFragmentDirections {

    companion object {
        /**
         * The only action from fingerprint setup. It carries the action id alone.
         */
        fun actionObFingerprintSetupFragmentToObActivationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_obFingerprintSetupFragment_to_obActivationFragment)
        }
    }
}
