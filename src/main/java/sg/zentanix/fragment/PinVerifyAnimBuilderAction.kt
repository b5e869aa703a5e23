package sg.zentanix.fragment

import androidx.navigation.AnimBuilder
import o.AppResources

object PinVerifyAnimBuilderAction : Function1<AnimBuilder, Unit> {
    /**
     * Pairs the two slide animations with the platform fade_out resource.
     */
    override fun invoke(anim: AnimBuilder) {
        anim.enter = AppResources.AnimIds.slideInRight
        anim.exit = android.R.anim.fade_out
        anim.popEnter = AppResources.AnimIds.slideInLeft
        anim.popExit = android.R.anim.fade_out
    }
}
