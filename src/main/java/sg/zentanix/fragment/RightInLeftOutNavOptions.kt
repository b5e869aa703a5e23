package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

object RightInLeftOutNavOptions : ((NavOptionsBuilder) -> Unit) {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.rightInLeftOutPopUpId) { inclusive = true }
        // Called after the pop-up block, and only in this variant.
        navOptionsBuilder.launchSingleTop = true
    }
}
