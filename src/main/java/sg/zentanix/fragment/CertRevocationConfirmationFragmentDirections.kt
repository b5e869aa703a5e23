package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CertRevocationConfirmationFragmentDirections private constructor() {
    companion object {
        /**
         * This carries only the action id, so the success screen receives no arguments.
         */
        fun actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment)
    }
}
