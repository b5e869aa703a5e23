package sg.zentanix.fragment

import o.AppResources
import o.Hw

internal object HomeFragmentAnimEnterExit : (Hw) -> Unit {
    /**
     * Mixes app animation ids with the platform fade_out and fade_in resources.
     */
    override fun invoke(builder: Hw) {
        builder.apply {
            fM(AppResources.AnimIds.enterAnim)
            fQ(android.R.anim.fade_out)
            fU(AppResources.AnimIds.popEnterAnim)
            fR(android.R.anim.fade_in)
        }
    }
}
