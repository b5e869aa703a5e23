/*
 * Exposes the one navigation action out of the onboarding-confirmed screen as a NavDirections that
 * carries only an action id and no argument Bundle.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class DSOnboardingConfirmedFragmentDirections private constructor() {
    companion object {
        fun actionDSOnboardingConfirmedFragmentToOnboarding(): NavDirections =
            ActionOnlyNavDirections(AppResources.id.action_DSOnboardingConfirmedFragment_to_onboarding)
    }
}
