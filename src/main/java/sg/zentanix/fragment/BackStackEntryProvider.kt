/*
 * Each call looks up the back stack entry for the given graph id through the fragment's
 * NavController.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {

    /**
     * Navigation throws if no entry with navGraphId is currently on the back stack.
     */
    override fun invoke(): NavBackStackEntry =
        NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)

}
