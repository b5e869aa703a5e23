/*
 * Finds the NavController that owns the given fragment and returns the back stack entry for a
 * fixed destination id. getBackStackEntry throws IllegalArgumentException when that destination is
 * not on the back stack.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

class NavEntryProvider(private val fragment: Fragment) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
    private val containerId = 2131363012

    // Guard counters; a parity mismatch aborts the call.
    companion object {
        private var endState: Int = 0

        private var startState: Int = 1
    }

    override fun invoke(): NavBackStackEntry {
        // startState starts odd and each call writes back an odd value, so start is even and end
        // is odd, and neither throw fires; for example, 1 gives 36 and then 101.
        val start = startState + 35
        endState = start % 128
        val navController = NavHostFragment.findNavController(fragment)
        if (start % 2 != 0) {
            throw NullPointerException()
        }

        val entry = navController.getBackStackEntry(containerId)
        val end = endState + 65
        startState = end % 128
        if (end % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        return entry
    }
}
