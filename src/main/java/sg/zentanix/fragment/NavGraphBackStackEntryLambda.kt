/*
 * Finds the NavController hosting the fragment and returns the back stack entry for navGraphId;
 * getBackStackEntry throws if that graph isn't on the stack.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

internal class NavGraphBackStackEntryLambda(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)
}
