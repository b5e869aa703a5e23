/*
 * Looks up the back-stack entry of the included inbox graph through the fragment's NavController
 * on each invoke.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R

class NavGraphEntryProducer(private val fragment: Fragment, navGraphId: Int) : () -> NavBackStackEntry {
    /**
     * Lookups always use this resource id.
     */
    private val navGraphId: Int = R.id.included_inbox_navigation

    fun getNavGraphEntry(): NavBackStackEntry {
        // The library throws IllegalArgumentException when no entry with this id is on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)
    }

    override fun invoke(): NavBackStackEntry {
        return getNavGraphEntry()
    }
}
