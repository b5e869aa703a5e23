/*
 * Two private NavDirections data classes each pair a navigation action id with a Bundle built from
 * their constructor values under fixed string keys. One leads to the PIN verify fragment and one
 * to the biometric dialog, and the companion object is empty.
 */
package app

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.sp.R

/**
 * Navigation actions leaving the DS authentication fragment.
 */
class DSAuthenticationFragmentDirections {

    companion object

    private data class ActionDSAuthenticationFragmentToDSPinVerifyFragment(
        val purpose: String, val verifyText: String?, val setText: String?, val fromEService: String?
    ) : NavDirections {
        // Resource id of the navigation action
        override val actionId: Int get() = R.id.action_DSAuthenticationFragment_to_DSPinVerifyFragment

        /**
         * A new Bundle is built on every read, so changing a returned bundle does not affect later
         * reads; null fields are stored as null entries.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("purpose", this.purpose)
            result.putString("verifyText", this.verifyText)
            result.putString("setText", this.setText)
            result.putString("fromEService", this.fromEService)
            return result
        }
    }

    /**
     * When no requestId is passed, 545 is used.
     */
    private data class ActionDSAuthenticationFragmentToBiometricAuthDialogFragment(
        val positiveText: String?, val negativeText: String?, val generalErrorMsg: String?, val ownFragmentTag: String, val requestId: Int = 545
    ): NavDirections {
        // Resource id of the navigation action
        override val actionId: Int get() = R.id.action_DSAuthenticationFragment_to_BiometricAuthDialogFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("positiveText", this.positiveText)
            result.putString("negativeText", this.negativeText)
            result.putString("generalErrorMsg", this.generalErrorMsg)
            result.putString("ownFragmentTag", this.ownFragmentTag)
            // Stored with putInt, so this is the only non-string entry.
            result.putInt("requestId", this.requestId)
            return result
        }
    }
}
