/*
 * Navigation options that pop the back stack through the welcome destination, inclusive, and
 * launch single-top.
 */
package sg.zentanix.fragment

import o.AppResources
import o.NavOptionsConfig

internal object ProceedNavOptions : (NavOptionsConfig) -> Unit {
    override fun invoke(options: NavOptionsConfig) {
        options.popUpTo(AppResources.NavIds.WELCOME, PopUpToInclusive)
        options.launchSingleTop = true
    }
}
