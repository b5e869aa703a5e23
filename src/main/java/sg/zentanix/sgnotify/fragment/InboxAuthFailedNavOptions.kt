package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder
import sg.zentanix.sp.R

internal object InboxAuthFailedNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Reuses the InboxAuthFailedPopUpInclusive singleton as the popUpToBuilder
        // callback for this id.
        navOptionsBuilder.popUpTo(R.id.homeFragment, InboxAuthFailedPopUpInclusive)
    }
}
