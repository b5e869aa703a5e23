package app

import android.os.Bundle

public class OnboardingSuccessDirections {

    public companion object {
    }

    private data class TransactionSigningNavigation(
        private val signRef: String,
    ) : NavArgsBundle {
        /**
         * The action id is fixed per class, so only signRef varies between instances.
         */
        override fun getActionId() = R.id.action_d_s_onboarding_success_fragment_to_transaction_signing_navigation


        public override fun getArguments(): Bundle = Bundle().apply {
            // The "signRef" key must match the argument name the destination reads; a different
            // key leaves that argument missing there.
            this.putString("signRef", this@TransactionSigningNavigation.signRef)
        }

        override fun toString(): String =
            "ActionDSOnboardingSuccessFragmentToTransactionSigningNavigation(signRef=" + signRef + ")"
    }

    private data class DigitalSigningNavigation(
        private val signRef: String,
    ) : NavArgsBundle {
        override fun getActionId() = R.id.action_d_s_onboarding_success_fragment_to_digital_signing_navigation


        public override fun getArguments(): Bundle = Bundle().apply {
            this.putString("signRef", this@DigitalSigningNavigation.signRef)
        }

        override fun toString(): String =
            "ActionDSOnboardingSuccessFragmentToDigitalSigningNavigation(signRef=" + signRef + ")"
    }
}
