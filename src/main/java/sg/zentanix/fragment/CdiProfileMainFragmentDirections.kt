/*
 * Builds navigation directions from the main profile fragment to two destinations; the companion
 * factories are the only way in, since the constructor is private. The show/hide categories action
 * carries a returnFragmentResult flag packed into a Bundle, while the explainer action carries no
 * arguments.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources

class CdiProfileMainFragmentDirections private constructor() {
    /**
     * Reading arguments builds a fresh Bundle each time, and the key "returnFragmentResult" must
     * match the argument name the destination expects.
     */
    private data class ActionCdiProfileMainFragmentToCdiProfileShowHideCategoriesFragment(val returnFragmentResult: Boolean = false) : NavDirections {
        override val actionId = AppResources.NavIds.action_cdiProfileMainFragment_to_cdiProfileShowHideCategoriesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }
    }

    companion object {
        fun actionCdiProfileMainFragmentToCdiProfileShowHideCategoriesFragment(returnFragmentResult: Boolean = false): NavDirections = ActionCdiProfileMainFragmentToCdiProfileShowHideCategoriesFragment(returnFragmentResult)

        fun actionCdiProfileMainFragmentToCdiProfileExplainerFragment(): NavDirections = ActionOnlyNavDirections(AppResources.NavIds.action_cdiProfileMainFragment_to_cdiProfileExplainerFragment)
    }
}
