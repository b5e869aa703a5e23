package app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.GlobalNavDirections
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sp.R

/**
 * The moves of the graphs' onboardingFragment (OnboardingFragment): on to the step after the
 * activation, to the onboarding's failure screen with its failure type and error code, and the
 * graphs' global dialog action.
 */
class OnboardingFragmentDirections private constructor() {
    private data class ActionOnboardingToError(val failureType: Int, val errorCode: String) : NavDirections {
        override val actionId: Int get() = R.id.action_onboarding_to_error

        override val arguments: Bundle get() = Bundle().apply {
            // The keys are the argument names the failure screen reads.
            putInt("failureType", failureType)
            putString("errorCode", errorCode)
        }
    }

    companion object {
        fun actionOnboardingToNextStep(): NavDirections = ActionOnlyNavDirections(R.id.action_onboarding_to_next_step)

        fun actionOnboardingToError(failureType: Int, errorCode: String): NavDirections =
            ActionOnboardingToError(failureType, errorCode)

        fun actionGlobalCustomDialog(arguments: NavComponentCustomDialogFragmentArguments): NavDirections =
            GlobalNavDirections.ActionGlobalNavCompCustomDialogFragment(arguments)
    }
}
