/*
 * Fills a navigation AnimBuilder: screens entering, forward or on pop, use app animation ids,
 * while screens leaving in either direction use the platform fade-out.
 */
package sg.zentanix.fragment

import androidx.navigation.AnimBuilder
import o.AppResources

internal object HomeFragmentAnimEnterExit : (AnimBuilder) -> Unit {
    /**
     * Mixes app animation ids with the platform fade_out resource.
     */
    override fun invoke(builder: AnimBuilder) {
        builder.apply {
            enter = AppResources.AnimIds.enterAnim
            exit = android.R.anim.fade_out
            popEnter = AppResources.AnimIds.popEnterAnim
            popExit = android.R.anim.fade_out
        }
    }
}
