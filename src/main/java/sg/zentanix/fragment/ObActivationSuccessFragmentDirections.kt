/*
 * Supplies argument-free NavDirections for the two actions that leave the activation success
 * screen. Both are reached only through companion functions.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class ObActivationSuccessFragmentDirections {
  public companion object {
    /**
     * Neither action carries arguments, so each call only wraps its navigation id in ActionOnlyNavDirections.
     */
    public fun actionObActivationSuccessFragmentToStepByStepGuideFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.NavIds.action_obActivationSuccessFragment_to_stepByStepGuideFragment)

    /**
     * Each call returns a new object, but equal ids make the objects interchangeable as
     * directions.
     */
    public fun actionObActivationSuccessFragmentToEnableNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.NavIds.action_obActivationSuccessFragment_to_enableNotificationsFragment)
  }
}
