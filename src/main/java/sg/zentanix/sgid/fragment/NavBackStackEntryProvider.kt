/*
 * Finds the back stack entry of the sgid_navigation graph through the fragment's NavController, as
 * a () -> NavBackStackEntry function object that can act as a deferred source for graph-scoped
 * view models.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R

class NavBackStackEntryProvider(
    private val fragment: Fragment,
    navGraphId: Int,
):
    () -> NavBackStackEntry {
    // The graph id is fixed; the constructor argument is not read
    private val navGraphId: Int = R.id.sgid_navigation

    override fun invoke(): NavBackStackEntry {
        return getNavBackStackEntry()
    }

    public fun getNavBackStackEntry(): NavBackStackEntry {
        // Throws IllegalArgumentException if that graph is not on the back stack.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.navGraphId)
    }

}
