/*
 * Pops the change-PIN screen off the navigation back stack only when ChangePinDismissAction has
 * set the fragment's closeFragment flag.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber


internal class ChangePinCloseCheck(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.closeFragment) {
            // Resetting the flag first stops a repeated call from popping a second time.
            fragment.closeFragment = false
            Timber.d(
                "Debug -- %s (info) -- %s",
                "NotificationDrawerScreenAnimationListener",
                "expected state happened and handled"
            )
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
