/*
 * Produces a NavBackStackEntry on each call by finding the fragment's NavController and passing
 * the stored navGraphId to its fV method.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return NavHostFragment.findNavController(fragment).fV(navGraphId)
    }
}
