package common

import androidx.navigation.NavOptions
import sg.zentanix.sp.R

/** The screens' navigation transitions, as NavOptions for NavController.navigate. */
object DialogFactory {

    /** The navigation component's default transitions: the new screen fades in, back slides the old one in from the left. */
    fun defaultNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.enter_anim)
        .setExitAnim(R.anim.exit)
        .setPopEnterAnim(R.anim.pop_enter_anim)
        .setPopExitAnim(R.anim.pop_exit_anim)
        .build()

    /** The new screen slides in from the right and pushes the old one out to the left; back reverses it. */
    fun rightInLeftOutNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    /** Screens cross-fade both ways. */
    fun fadeNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)
        .build()
}
