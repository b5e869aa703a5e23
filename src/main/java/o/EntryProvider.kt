/*
 * Looks up the back-stack entry of one fixed destination through the wrapped fragment's
 * NavController and returns it as Any?.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class EntryProvider(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    /**
     * Passed as is to getBackStackEntry, which throws IllegalArgumentException when no entry with
     * this id is on the back stack.
     */
    private val destinationId: Int = 2131362885

    override fun invoke(): Any? {
        val toggle = flowToggle
        val common = toggle and 0x69
        val either = -(-((toggle xor 0x69) or common))
        // next is toggle + 0x69, the xor part plus the carried shared bits; from the initial 0 it
        // is 105, which is odd, so the guard is skipped.
        val next = (common xor either) + ((either and common) shl 1)
        flowCounter = next % 128
        val navController = NavHostFragment.findNavController(fragment)
        val id = destinationId
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val counter = flowCounter
        val step = ((counter or 0x57) shl 1) - (counter xor 0x57)
        flowToggle = step % 128
        val entry = navController.getBackStackEntry(id)
        val last = flowCounter + 2 - 1
        flowToggle = last % 128
        return entry
    }

    companion object {
        // Counters that only decide which guard branch runs; a guard branch throws.
        private var flowCounter = 1
        private var flowToggle = 0
    }
}
