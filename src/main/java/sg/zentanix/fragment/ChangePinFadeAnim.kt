package sg.zentanix.fragment

import android.R
import o.AppResources
import o.NavAnimSpec

/** Slide in on enter and pop exit, fade for the other two transitions. */
internal object ChangePinFadeAnim : (NavAnimSpec) -> Unit {
    override fun invoke(anim: NavAnimSpec) {
        // The slide resources come from the app; the fades are platform resources.
        anim.enter(AppResources.AnimIds.enter_anim)
        anim.exit(R.anim.fade_out)
        anim.popExit(AppResources.AnimIds.pop_exit_anim)
        anim.popEnter(R.anim.fade_in)
    }
}
