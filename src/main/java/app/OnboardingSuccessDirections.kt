package app

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.sp.R

public class OnboardingSuccessDirections {

    public companion object {
    }

    /**
     * Carries one sign reference to the transaction-signing destination; as a data class, two
     * instances with equal signRef compare equal.
     */
    private data class TransactionSigningNavigation(
        private val signRef: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_d_s_onboarding_success_fragment_to_transaction_signing_navigation


        /**
         * Builds a new Bundle on every read, so changes a caller makes to one copy never reach
         * later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // The "sign_ref" key must match the argument name the destination reads; a different
            // key leaves that argument missing there.
            this.putString("sign_ref", this@TransactionSigningNavigation.signRef)
        }

        override fun toString(): String =
            "ActionDSOnboardingSuccessFragmentToTransactionSigningNavigation(signRef=" + signRef + ")"
    }

    /**
     * Mirrors the transaction-signing directions and differs only in the action it targets.
     */
    private data class DigitalSigningNavigation(
        private val signRef: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_d_s_onboarding_success_fragment_to_digital_signing_navigation


        override val arguments: Bundle get() = Bundle().apply {
            // Uses the same "sign_ref" key as the transaction path, so both destinations read the
            // reference under one name.
            this.putString("sign_ref", this@DigitalSigningNavigation.signRef)
        }

        override fun toString(): String =
            "ActionDSOnboardingSuccessFragmentToDigitalSigningNavigation(signRef=" + signRef + ")"
    }
}
