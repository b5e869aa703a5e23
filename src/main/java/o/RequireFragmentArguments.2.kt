/*
 * Returns a fragment's argument Bundle when invoked as a no-argument function, and throws
 * IllegalStateException naming the fragment when the arguments are null; every call also advances
 * two counters in the companion object that all instances share.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireFragmentArguments(private val fragment: Fragment) : () -> Bundle {

    override operator fun invoke(): Bundle {
        val start = counterA
        // Equals start + 95, because (a xor b) plus twice (a and b) is a + b; with counterA at 1
        // this gives 94 + 2 = 96, so counterB becomes 96 and the even branch reads the arguments.
        val i = (start xor 95) + ((start and 95) shl 1)
        counterB = i % 128
        val arguments: Bundle?
        if (i % 2 != 0) {
            arguments = fragment.arguments
            (null as RequireFragmentArguments?)!!.hashCode()
        } else {
            arguments = fragment.arguments
        }
        if (arguments != null) {
            val c = counterA
            val low = c and 21
            val r = low + (c xor 21 or low)
            counterB = r % 128
            if (r % 2 != 0) {
                99 / 0
            }
            return arguments
        }
        val n = counterB
        val j = (n and 0x73.inv() or (n.inv() and 0x73)) - (-(-((n and 0x73) shl 1))).inv() - 1
        counterA = j % 128
        if (j % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val error = IllegalStateException("Fragment $fragment has null arguments")
        counterA = (counterB + 69) % 128
        throw error
    }

    companion object {
        // Counters updated on every call; the throwing branches are only taken if their parity breaks.
        private var counterA = 1
        private var counterB = 0
    }
}
