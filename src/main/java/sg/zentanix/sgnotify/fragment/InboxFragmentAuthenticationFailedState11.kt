package sg.zentanix.sgnotify.fragment

import o.Ii

internal object InboxFragmentAuthenticationFailedState11 : (Ii) -> Unit {
    override fun invoke(popUpToBuilder: Ii) {
        // Sets the flag on every call and never clears it.
        popUpToBuilder.ccK = true
    }
}
