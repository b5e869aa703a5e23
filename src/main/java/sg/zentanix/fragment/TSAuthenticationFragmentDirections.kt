package sg.zentanix.fragment

import android.os.Bundle
import o.AppResources
import o.HQ
import o.Hx

class TSAuthenticationFragmentDirections private constructor() {

    companion object {
        fun actionTSAuthenticationFragmentToTSVerifyingFragment(): HQ =
            Hx(AppResources.NavIds.actionTSAuthenticationFragmentToTSVerifyingFragment)

        fun actionTSAuthenticationFragmentToDigitalSigningUnavailable(
            errorType: String,
        ): HQ =
            ActionTSAuthenticationFragmentToDigitalSigningUnavailable(errorType)
    }

    /**
     * The default errorType applies only to direct construction. The factory method always passes
     * one.
     */
    private data class ActionTSAuthenticationFragmentToDigitalSigningUnavailable(
        val errorType: String = "NO_NCA_CERT_ERROR",
    ) : HQ {

        override val actionId: Int = AppResources.NavIds.actionTSAuthenticationFragmentToDigitalSigningUnavailable

        /**
         * Builds a fresh Bundle on every read, so changing it never alters this action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorType", this.errorType)
                return result
            }
    }
}
