/*
 * Sets the given activity's pending transition: the platform fade-in enters, AppResources fadeOut
 * exits.
 */
package sg.zentanix.fragment

import o.AppResources
import app.HostActivity

internal val CloseAppTransition: (HostActivity) -> Unit = {
    it.overridePendingTransition(
        android.R.anim.fade_in,
        AppResources.AnimIds.fadeOut
    )
}
