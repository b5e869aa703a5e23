package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavOptionsBuilder

internal object InboxFragmentAuthenticationFailedState1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Reuses the InboxFragmentAuthenticationFailedState11 singleton as the popUpToBuilder
        // callback for this id.
        navOptionsBuilder.popUpTo(2131362329, InboxFragmentAuthenticationFailedState11)
    }
}
