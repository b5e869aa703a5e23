/*
 * Looks up the back stack entry of the sgid_navigation graph through the fragment's NavController
 * each time it is invoked, not once at construction.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import sg.zentanix.sgid.R

class SgidRequestSendingNavGraphEntryProducer(
    private val fragment: Fragment
) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {

    private val navGraphId = R.id.sgid_navigation

    override fun invoke(): NavBackStackEntry {
        val action = NavHostFragment.findNavController(fragment)
        // Throws IllegalArgumentException when that graph is not currently on the back stack.
        return action.getBackStackEntry(navGraphId)
    }
}
