/*
 * Resolves the back stack entry of the navigation graph with the given id whenever it is invoked,
 * for graph-scoped view models. It throws if that graph is absent from the back stack.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class ObRegistrationViewModelGraphEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
