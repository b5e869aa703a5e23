package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

object LeftInRightOutNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Uses its own pop-up id and, unlike RightInLeftOutNavOptions, makes no bq call.
        navOptionsBuilder.popUpTo(R.id.leftInRightOutPopUpId) { inclusive = true }
    }
}
