/*
 * Returns the fragment's navigation back stack entry for a destination id.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class BackStackEntryProducer(
    private val fragment: Fragment,
    private val id: Int
):() -> NavBackStackEntry
{
    // Throws if no NavController is found or the id is not on the back stack.
    override fun invoke(): NavBackStackEntry  = NavHostFragment.findNavController(fragment).getBackStackEntry(id)
}
