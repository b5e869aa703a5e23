package sg.zentanix.fragment

import androidx.navigation.AnimBuilder
import o.AppResources

object PinVerifyAnimBuilderAction : Function1<AnimBuilder, Unit> {
    /**
     * Pairs the two slide animations with the platform fade_out and fade_in resources.
     */
    override fun invoke(anim: AnimBuilder) {
        anim.fM(AppResources.AnimIds.slideInRight)
        anim.fQ(android.R.anim.fade_out)
        anim.fU(AppResources.AnimIds.slideInLeft)
        anim.fR(android.R.anim.fade_in)
    }
}
