package sg.zentanix.fragment

import o.AppResources
import o.Hw

object PinVerifyAnimBuilderAction : Function1<Hw, Unit> {
    /**
     * Pairs the two slide animations with the platform fade_out and fade_in resources.
     */
    override fun invoke(anim: Hw) {
        anim.fM(AppResources.AnimIds.slideInRight)
        anim.fQ(android.R.anim.fade_out)
        anim.fU(AppResources.AnimIds.slideInLeft)
        anim.fR(android.R.anim.fade_in)
    }
}
