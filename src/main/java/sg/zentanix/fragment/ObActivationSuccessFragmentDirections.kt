package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

class ObActivationSuccessFragmentDirections {
  public companion object {
    /**
     * Neither action carries arguments, so each call only wraps its navigation id in Hx.
     */
    public fun actionObActivationSuccessFragmentToStepByStepGuideFragment(): HQ =
        Hx(AppResources.NavIds.action_obActivationSuccessFragment_to_stepByStepGuideFragment)

    public fun actionObActivationSuccessFragmentToEnableNotificationsFragment(): HQ =
        Hx(AppResources.NavIds.action_obActivationSuccessFragment_to_enableNotificationsFragment)
  }
}
