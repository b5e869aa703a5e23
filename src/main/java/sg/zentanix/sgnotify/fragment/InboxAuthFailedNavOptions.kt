package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder

internal object InboxAuthFailedNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Reuses the InboxAuthFailedPopUpInclusive singleton as the popUpToBuilder
        // callback for this id.
        navOptionsBuilder.popUpTo(2131362329, InboxAuthFailedPopUpInclusive)
    }
}
