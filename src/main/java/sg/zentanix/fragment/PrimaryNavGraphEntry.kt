/*
 * Fetches the back-stack entry for a navigation graph id from the fragment's NavController; the
 * lookup throws if no such entry exists.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry


class PrimaryNavGraphEntry(private val fragment: Fragment, private val navGraphId: Int) :
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
