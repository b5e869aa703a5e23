/*
 * Looks up the back stack entry for a fixed destination id through the fragment's NavController
 * each time it is invoked. Both branches fetch the same controller and id.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

class AuthDialogFragmentBackStackEntryProducer(
    private val fragment: Fragment
) : Lambda<Any?>(0), Function0<Any?> {
    private val destinationId: Int = 2131363202

    override fun invoke(): Any? {
        val n = primaryCounter
        // Reduces to n + 73. With primaryCounter at 1 this is 74, which is even, so the else
        // branch runs.
        val i = (n and 73) - (n or 73).inv() - 1
        secondaryCounter = i % 128
        val navController: NavController
        val id: Int
        if (i % 2 != 0) {
            navController = NavHostFragment.findNavController(fragment)
            id = destinationId
            val length = (null as Array<Any?>?)!!.size
        } else {
            navController = NavHostFragment.findNavController(fragment)
            id = destinationId
        }
        // getBackStackEntry throws IllegalArgumentException when this destination is not on the
        // back stack.
        val entry: NavBackStackEntry = navController.getBackStackEntry(id)
        val c = secondaryCounter
        val i3 = c and 13
        val i4 = ((c xor 13) or i3) shl 1
        val i5 = -((c or 13) and i3.inv())
        // Adds i4 and i5, which gives c + 13. From secondaryCounter 74, primaryCounter becomes 87.
        val i1 = (i4 xor i5) + ((i5 and i4) shl 1)
        primaryCounter = i1 % 128
        val i6 = i1 % 2
        return entry
    }

    private companion object {
        // Rolling counters; their parity decides which branch runs
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
