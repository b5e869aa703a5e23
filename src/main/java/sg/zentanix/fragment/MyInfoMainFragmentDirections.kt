/*
 * Builds the navigation requests that leave the MyInfo main screen. Each companion factory returns
 * a NavDirections that pairs an action id with a Bundle of arguments, and a NavController then
 * follows that action. The explainer action carries no arguments, so it uses
 * ActionOnlyNavDirections. The other two actions each wrap one Boolean in a private data class,
 * and its arguments getter builds a fresh Bundle every time it is read.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle

class MyInfoMainFragmentDirections private constructor() {
    private data class ActionMyInfoMainFragmentToMyInfoShowHideCategoryFragment(
        val returnFragmentResult: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_myInfoMainFragment_to_myInfoShowHideCategoryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the name that MyInfoShowHideCategoryFragmentArgs.fromBundle
                // reads, because a mismatched key silently gives that side its default of false.
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }
    }

    private data class ActionMyInfoMainFragmentToMyInfoConsentFragment(
        val noConsent: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_myInfoMainFragment_to_myInfoConsentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("noConsent", this.noConsent)
                return result
            }
    }

    companion object {
        fun actionMyInfoMainFragmentToMyInfoExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myInfoMainFragment_to_myInfoExplainerFragment)

        fun actionMyInfoMainFragmentToMyInfoShowHideCategoryFragment(returnFragmentResult: Boolean = false): NavDirections =
            ActionMyInfoMainFragmentToMyInfoShowHideCategoryFragment(returnFragmentResult)

        fun actionMyInfoMainFragmentToMyInfoConsentFragment(noConsent: Boolean = false):
                NavDirections = ActionMyInfoMainFragmentToMyInfoConsentFragment(noConsent)
    }
}
