package common

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates by [directions] with the transitions of [navOptions], first popping the back stack up
 * to [popUpTo] (which stays); where [popUpTo] is not on the back stack, nothing is popped.
 */
fun NavController.navigateWithPopUpTo(directions: NavDirections, popUpTo: Int, navOptions: NavOptions? = null) {
    val options = NavOptions.Builder()
        .setEnterAnim(navOptions?.enterAnim ?: -1)
        .setExitAnim(navOptions?.exitAnim ?: -1)
        .setPopEnterAnim(navOptions?.popEnterAnim ?: -1)
        .setPopExitAnim(navOptions?.popExitAnim ?: -1)
        .setLaunchSingleTop(navOptions?.shouldLaunchSingleTop() ?: false)
        .setPopUpTo(popUpTo, false)
        .build()
    navigate(directions.actionId, directions.arguments, options)
}
