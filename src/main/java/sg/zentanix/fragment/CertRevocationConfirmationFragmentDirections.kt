/*
 * Offers one factory for the action from revocation confirmation to revocation success. The action
 * carries no arguments, only its id from AppResources.NavIds.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class CertRevocationConfirmationFragmentDirections private constructor() {
    companion object {
        fun actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment(): NavDirections =
                ActionOnlyNavDirections(AppResources.NavIds.actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment)
    }
}
