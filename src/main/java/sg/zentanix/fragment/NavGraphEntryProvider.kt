/*
 * Finds the back stack entry for a navigation graph id through the fragment's NavController, which
 * throws if none is on the stack.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

internal class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry =
        NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)
}
