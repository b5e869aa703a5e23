package app

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates through directions only while the current destination is fromDestinationId (the
 * screen that asks), so a screen that has already been left does not move the graph again.
 */
fun NavController.navigateFromDestination(directions: NavDirections, fromDestinationId: Int, navOptions: NavOptions?) {
    if (currentDestination?.id == fromDestinationId) navigate(directions, navOptions)
}
