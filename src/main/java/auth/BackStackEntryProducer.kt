/*
 * Supplies the navigation back stack entry for one fixed destination, looked up through the
 * fragment's nav controller on each call.
 */
package auth

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class BackStackEntryProducer(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    // Destination id whose back stack entry is looked up
    private val destinationId: Int = 2131363012

    override fun invoke(): Any {
        val navController = NavHostFragment.findNavController(fragment)
        // Throws IllegalArgumentException when that destination is not on the back stack.
        val entry: NavBackStackEntry = navController.getBackStackEntry(destinationId)
        return entry
    }
}
