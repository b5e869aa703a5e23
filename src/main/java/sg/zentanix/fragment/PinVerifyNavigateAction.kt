/*
 * Navigates from the PIN screen to the reset-app destination. It wraps PinVerifyNavOptionsAction's
 * animations into navigation options through DialogFactory, builds ResetAppFragmentArgs with 1,
 * and dispatches a NavigateTo event on the fragment's nav controller.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent

class PinVerifyNavigateAction(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions(PinVerifyNavOptionsAction)
        val args = ResetAppFragmentArgs(1)
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(navOptions, args))
    }
}
