package sg.zentanix.fragment

import shared.FragmentNavigation
import shared.NavigationDispatcher
import shared.NavigationEvent

class NavigateWithArgsAction(private val fragment: NDIDigitalIdentityDetailsFragment) : () -> Unit {
    override fun invoke() {
        // The nav controller is looked up on each call, not held by the action.
        val nav = FragmentNavigation.navController(fragment)
        NavigationDispatcher.navigate(nav, NavigationEvent.NavigateWithArgs())
    }
}
