/*
 * Carries out a pending close of the fragment based on closeFragment: 0 navigates to the inbox
 * main list and 1 navigates home.
 */
package sg.zentanix.fragment

import timber.log.Timber


class RemoteAuthCloseFragmentAction(
    private val fragment: RemoteAuthFragment
) : () -> Unit {
    override fun invoke() {
        val currentIndex = fragment.closeFragment
        val resetValue = -1
        // The field is reset to -1 before navigating, so a repeated call does nothing; any other
        // value, including -1, leaves the state and the navigation untouched.
        if (currentIndex == 0) {
            fragment.closeFragment = resetValue
            Timber.d(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            fragment.goToInboxMainList()
        } else if (currentIndex == 1) {
            fragment.closeFragment = resetValue
            Timber.d(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            fragment.goToHome()
        }
    }
}
