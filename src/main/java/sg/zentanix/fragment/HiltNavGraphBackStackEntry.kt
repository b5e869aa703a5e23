package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Looks up the [NavBackStackEntry] of the navigation graph with the given id.
 */
class HiltNavGraphBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // NavController throws IllegalArgumentException if no entry with navGraphId is on the back
        // stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
