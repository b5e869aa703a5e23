/*
 * Exposes the single navigation action from the welcome screen to the explainer screen, as
 * directions that carry no arguments.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources


class DSWelcomeFragmentDirections private constructor() {
  companion object {
    fun actionDSWelcomeFragmentToDSExplainerFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.NavIds.action_DSWelcomeFragment_to_DSExplainerFragment)
  }
}
