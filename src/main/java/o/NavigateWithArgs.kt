package o

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Moves by [direction] with [navOptions], only while the screen [fragmentId] is the current
 * destination: a second tap, after the first one has already moved on, does nothing.
 */
fun navigateWithArgs(navController: NavController, direction: NavDirections, fragmentId: Int, navOptions: NavOptions?) {
    if (navController.currentDestination?.id == fragmentId) {
        navController.navigate(direction, navOptions)
    }
}
