/*
 * Navigates from the settings screen to the digital identity details screen with a fade
 * transition, passing LocaleUtils.navigate the generated direction together with its destination
 * id.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.AppResources
import common.DialogFactory
import common.LocaleUtils

private class DigitalIdentityDetailsAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        LocaleUtils.navigate(
            NavHostFragment.findNavController(fragment),
            SettingsFragmentDirections.actionSettingsFragmentToNDIDigitalIdentityDetailsFragment(),
            AppResources.NavIds.DIGITAL_IDENTITY_DETAILS,
            DialogFactory.fadeNavOptions(),
        )
    }
}
