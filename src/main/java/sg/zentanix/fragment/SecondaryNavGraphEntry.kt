/*
 * Resolves a navigation graph's back-stack entry by id through the fragment's NavController, which
 * throws when that graph is not on the stack.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry


public class SecondaryNavGraphEntry(private val fragment: Fragment, private val navGraphId: Int) :
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
