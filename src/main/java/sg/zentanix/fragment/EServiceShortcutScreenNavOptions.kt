package sg.zentanix.fragment

import o.AppResources
import o.HV

/**
 * Navigation options for leaving the shortcut screen: pops the back stack up to
 * and including the e-service destination.
 */
internal object EServiceShortcutScreenNavOptions : (HV) -> Unit {
    override fun invoke(navOptions: HV) {
        // This id sets the entry the back stack stops at, as described above.
        navOptions.a(AppResources.NavIds.eServiceDestination) {
            bx(true)
        }
    }
}
