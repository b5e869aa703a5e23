package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class NavBackStackEntryProvider(
    private val fragment: Fragment,
    navGraphId: Int,
):
    () -> NavBackStackEntry {
    // The graph id is fixed; the constructor argument is not read
    private val navGraphId: Int = 2131362719

    override fun invoke(): NavBackStackEntry {
        return getNavBackStackEntry()
    }

    /**
     * getBackStackEntry throws IllegalArgumentException when that destination is not on the back
     * stack.
     */
    public fun getNavBackStackEntry(): NavBackStackEntry {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.navGraphId)
    }

}
