package sg.zentanix.fragment

import o.FragmentNavigation
import o.Logger2

internal class ChangePinCloseCheck(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        // Acts once per dismiss: the flag is cleared before navigating, so a repeat call does not
        // pop twice.
        if (fragment.closeFragment) {
            fragment.closeFragment = false
            Logger2.d(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            FragmentNavigation.navControllerOf(fragment).navigateBack()
        }
    }
}
