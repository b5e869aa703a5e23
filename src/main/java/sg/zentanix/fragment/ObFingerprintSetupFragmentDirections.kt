/*
 * Builds the single argument-free direction that leads from fingerprint setup to activation.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class ObFingerprintSetupFragmentDirections {

    companion object {
        fun actionObFingerprintSetupFragmentToObActivationFragment(): NavDirections {
            return ActionOnlyNavDirections(AppResources.NavIds.action_obFingerprintSetupFragment_to_obActivationFragment)
        }
    }
}
