/*
 * On each call, resolves the inbox navigation graph's back stack entry from the fragment's
 * NavController. getBackStackEntry throws IllegalArgumentException if that graph is not on the
 * back stack.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sgnotify.R

class NavGraphBackStackEntryProvider(private val fragment: Fragment, i: Int) :
    () -> NavBackStackEntry {

    private val navGraphId: Int = R.id.inbox_nav_graph

    override fun invoke(): NavBackStackEntry = navGraphId.let {
        NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)
    }

}
