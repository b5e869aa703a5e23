package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.AnimBuilder
import o.AppResources

/** Slide in on enter and pop exit, fade for the other two transitions. */
internal object ChangePinFadeAnim : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        // The slide resources come from the app; the fades are platform resources.
        anim.enter = AppResources.AnimIds.enter_anim
        anim.exit = android.R.anim.fade_out
        anim.popExit = AppResources.AnimIds.pop_exit_anim
        anim.popEnter = android.R.anim.fade_in
    }
}
