/*
 * Supplies the fragment's arguments Bundle when invoked as a no-argument function. If no arguments
 * were set, it throws an IllegalStateException whose message names the fragment. Each call also
 * advances a counter whose parity is checked before returning.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class AuthDialogFragmentArgumentsProducer(
    private val fragment: Fragment
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Equals primaryCounter + 95. From the initial 1 this gives 96.
        val i1 = (primaryCounter + 96) - 1
        secondaryCounter = i1 % 128
        val i2 = i1 % 2
        val arguments: Bundle? = fragment.arguments
        if (arguments == null) {
            val error = IllegalStateException(
                StringBuilder().append("Fragment ").append(fragment).append(" has null arguments").toString()
            )
            val count = primaryCounter
            // Works out to count + 5, since (a or b) shl 1 minus (a xor b) is a + b.
            val i4 = ((count or 6) shl 1) - (count xor 6) - 0 - 1
            secondaryCounter = i4 % 128
            val i6 = i4 % 2
            throw error
        }
        val c = primaryCounter
        val i4 = c and 9
        val i5 = (c xor 9) or i4
        // Reduces to c + 9. primaryCounter is never written in this class, so from 1 this gives
        // 10, which is even.
        val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
        secondaryCounter = i6 % 128
        if (i6 % 2 != 0) {
            (null as AuthDialogFragmentArgumentsProducer?)!!.hashCode()
        }
        return arguments
    }

    private companion object {
        // Rolling counters; their parity decides which branch runs
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
