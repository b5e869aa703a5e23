package sg.zentanix.fragment

import o.AppResources
import o.HV

object LeftInRightOutNavOptions : (HV) -> Unit {
    override fun invoke(navOptionsBuilder: HV) {
        // Uses its own pop-up id and, unlike RightInLeftOutNavOptions, makes no bq call.
        navOptionsBuilder.a(AppResources.NavIds.leftInRightOutPopUpId) {
            bx(true)
        }
    }
}
