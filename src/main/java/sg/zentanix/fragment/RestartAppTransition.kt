/*
 * Gives the given activity a platform fade-in enter transition and an AppResources fadeOut exit
 * transition.
 */
package sg.zentanix.fragment

import o.AppResources
import app.HostActivity

internal val RestartAppTransition: (HostActivity) -> Unit = {
    it.overridePendingTransition(
        android.R.anim.fade_in,
        AppResources.AnimIds.fadeOut
    )
}
