/*
 * Looks up the back-stack entry for one fixed destination through the fragment's navigation
 * controller.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

internal class NavEntrySupplier(
    private val fragment: Fragment,
) : () -> NavBackStackEntry {

    private val destinationId = 2131362885

    override fun invoke(): NavBackStackEntry {
        // Throws if that destination is not currently on the back stack.
        val nav = NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
        return nav
    }
}
