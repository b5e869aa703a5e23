package common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/** This fragment's NavController, or null when the fragment is not (or no longer) in a navigation host. */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }

/** [fragment]'s NavController, or null (the function form of [Fragment.findNavControllerOrNull]). */
@JvmName("findNavControllerOrNullOf")
fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findNavControllerOrNull()

/**
 * Navigates through [directions] only when the current destination can take its action, so a second
 * tap, made once the first has already left the screen, does nothing instead of throwing.
 * [destinationId] names the screen the call is made for (the caller's or the target's); it is logged
 * when the navigation is dropped.
 */
fun NavController.navigateSafely(directions: NavDirections, destinationId: Int, navOptions: NavOptions? = null) {
    val current = currentDestination
    if (current?.getAction(directions.actionId) == null && graph.findNode(directions.actionId) == null) {
        Timber.d("Navigation for %d dropped: %d is not reachable from %s", destinationId, directions.actionId, current)
        return
    }
    navigate(directions, navOptions)
}

/** The function form of [NavController.navigateSafely]. */
@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections, destinationId: Int, navOptions: NavOptions? = null) =
    navController.navigateSafely(directions, destinationId, navOptions)

/** [NavController.navigateSafely] under the name some screens call it by. */
fun NavController.safeNavigate(directions: NavDirections, destinationId: Int, navOptions: NavOptions? = null) =
    navigateSafely(directions, destinationId, navOptions)

/** The function form of [NavController.safeNavigate]. */
@JvmName("safeNavigateWith")
fun safeNavigate(navController: NavController, directions: NavDirections, destinationId: Int, navOptions: NavOptions? = null) =
    navController.navigateSafely(directions, destinationId, navOptions)

/** [NavController.navigateSafely] under the name some screens call it by. */
fun NavController.navigateSafe(directions: NavDirections, destinationId: Int, navOptions: NavOptions? = null) =
    navigateSafely(directions, destinationId, navOptions)

/** Whether [destinationId] is on this NavController's back stack (a screen the journey passed). */
fun NavController.hasDestination(destinationId: Int): Boolean =
    try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

/** The function form of [NavController.hasDestination]. */
@JvmName("hasDestinationOf")
fun hasDestination(navController: NavController, destinationId: Int): Boolean = navController.hasDestination(destinationId)

/**
 * onbfrag: the label of the screen before the current one on [navController]'s back stack (what a
 * top bar's back button names), or [default] when there is none or it has no label.
 */
fun navigationLabel(navController: NavController, default: String): String =
    navController.previousBackStackEntry?.destination?.label?.toString() ?: default
