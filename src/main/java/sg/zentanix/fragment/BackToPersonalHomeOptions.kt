package sg.zentanix.fragment

import o.AppResources
import o.HV

/**
 * Navigation options used by [CdiUnlinkFragment.backToPersonalHome]: pops the back stack up to
 * the personal home destination, configured by [PopUpToInclusive].
 */
internal object BackToPersonalHomeOptions : (HV) -> Unit {
    override fun invoke(buildUponLeftInRightOutNavOptions: HV) {
        // The personal home destination is the pop target, with the pop step configured by
        // PopUpToInclusive.
        buildUponLeftInRightOutNavOptions.a(AppResources.NavIds.personalHome, PopUpToInclusive)
    }
}
