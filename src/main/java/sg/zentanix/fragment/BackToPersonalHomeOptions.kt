package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Navigation options used by [CdiUnlinkFragment.backToPersonalHome]: pops the back stack up to
 * the personal home destination, configured by [PopUpToInclusive].
 */
internal object BackToPersonalHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(buildUponLeftInRightOutNavOptions: NavOptionsBuilder) {
        // The personal home destination is the pop target, with the pop step configured by
        // PopUpToInclusive.
        buildUponLeftInRightOutNavOptions.popUpTo(AppResources.NavIds.personalHome, PopUpToInclusive)
    }
}
