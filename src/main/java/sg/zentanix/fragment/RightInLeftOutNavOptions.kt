package sg.zentanix.fragment

import o.AppResources
import o.HV

object RightInLeftOutNavOptions : ((HV) -> Unit) {

    override fun invoke(navOptionsBuilder: HV) {
        navOptionsBuilder.a(AppResources.NavIds.rightInLeftOutPopUpId) {
            bx(true)
        }
        // Called after the pop-up block, and only in this variant.
        navOptionsBuilder.bq(true)
    }
}
