package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

object RightInLeftOutNavOptions : ((NavOptionsBuilder) -> Unit) {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.a(AppResources.NavIds.rightInLeftOutPopUpId) {
            bx(true)
        }
        // Called after the pop-up block, and only in this variant.
        navOptionsBuilder.bq(true)
    }
}
