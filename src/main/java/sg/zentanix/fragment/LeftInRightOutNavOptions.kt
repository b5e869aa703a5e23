package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

object LeftInRightOutNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Uses its own pop-up id and, unlike RightInLeftOutNavOptions, makes no bq call.
        navOptionsBuilder.a(AppResources.NavIds.leftInRightOutPopUpId) {
            bx(true)
        }
    }
}
