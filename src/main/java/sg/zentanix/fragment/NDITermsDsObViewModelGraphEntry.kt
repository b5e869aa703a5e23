/*
 * Looks up the back stack entry of the navigation graph with this id, so that view models can be
 * scoped to the whole graph rather than to one fragment.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NDITermsDsObViewModelGraphEntry(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
