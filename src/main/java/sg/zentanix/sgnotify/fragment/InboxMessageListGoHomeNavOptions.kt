package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder as HV
import sg.zentanix.sp.R

object InboxMessageListGoHomeNavOptions : (HV)->Unit{
    override fun invoke(p1: HV) { configureNavOptions(p1)  }
    /**
     * Pops up to the home screen's fixed resource id, configured by InboxMessageListGoHomePopUpInclusive.
     */
    fun configureNavOptions(builder: HV) {builder.popUpTo(R.id.homeFragment, InboxMessageListGoHomePopUpInclusive) }
}
