package sg.zentanix.sgnotify.fragment

import o.HV

internal object InboxFragmentAuthenticationFailedState1 : (HV) -> Unit {
    override fun invoke(navOptionsBuilder: HV) {
        // Reuses the InboxFragmentAuthenticationFailedState11 singleton as the popUpToBuilder
        // callback for this id.
        navOptionsBuilder.a(2131362329, InboxFragmentAuthenticationFailedState11)
    }
}
