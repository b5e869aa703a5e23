/*
 * Builds NavDirections for the two actions leaving the authentication screen: one carries no
 * arguments, the other carries an errorType string.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources

class TSAuthenticationFragmentDirections private constructor() {

    companion object {
        fun actionTSAuthenticationFragmentToTSVerifyingFragment(): NavDirections =
            ActionOnlyNavDirections(AppResources.NavIds.actionTSAuthenticationFragmentToTSVerifyingFragment)

        fun actionTSAuthenticationFragmentToDigitalSigningUnavailable(
            errorType: String,
        ): NavDirections =
            ActionTSAuthenticationFragmentToDigitalSigningUnavailable(errorType)
    }

    /**
     * Its arguments getter builds a new Bundle with "errorType" on each read. The
     * "NO_NCA_CERT_ERROR" default is never used through the public factory, which always passes an
     * errorType.
     */
    private data class ActionTSAuthenticationFragmentToDigitalSigningUnavailable(
        val errorType: String = "NO_NCA_CERT_ERROR",
    ) : NavDirections {

        override val actionId: Int = AppResources.NavIds.actionTSAuthenticationFragmentToDigitalSigningUnavailable

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorType", this.errorType)
                return result
            }
    }
}
