/*
 * A no-argument action that looks up the fragment's navigation controller and dispatches a
 * NavigateTo event with no arguments passed.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.NavigationDispatcher
import common.NavigationEvent

class NavigateWithArgsAction(private val fragment: NDIDigitalIdentityDetailsFragment) : () -> Unit {
    override fun invoke() {
        // findNavController throws if the fragment is not hosted under a navigation host.
        val nav = NavHostFragment.findNavController(fragment)
        NavigationDispatcher.dispatch(nav, NavigationEvent.NavigateTo())
    }
}
