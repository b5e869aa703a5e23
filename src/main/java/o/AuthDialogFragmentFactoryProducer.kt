/*
 * Builds a view-model factory from the host activity and a lazily resolved back stack entry.
 * Reading the Lazy runs its initializer on first use. requireActivity throws IllegalStateException
 * if the fragment is not attached to an activity.
 */
package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class AuthDialogFragmentFactoryProducer(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<*>
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val c = primaryCounter
        val i2 = c and 85
        val i3 = -(-((c xor 85) or i2))
        // Simplifies to c + 85, so secondaryCounter is 86 from the initial state.
        val i = ((i2 or i3) shl 1) - (i3 xor i2)
        secondaryCounter = i % 128
        val i4 = i % 2
        val context: Context = fragment.requireActivity()
        val n = secondaryCounter
        val j2 = (n and 47.inv()) or (n.inv() and 47)
        val j3 = -(-((n and 47) shl 1))
        val j4 = ((j2 or j3) shl 1) - (j3 xor j2)
        primaryCounter = j4 % 128
        val j6 = j4 % 2
        val entry = backStackEntry.value as NavBackStackEntry?
        val n1 = secondaryCounter
        // Computes n1 + 27 from secondaryCounter, replacing the primaryCounter written just above.
        // 86 + 27 = 113, which is odd, so the first branch runs.
        val i6 = ((n1 and 27.inv()) or (n1.inv() and 27)) + ((n1 and 27) shl 1)
        primaryCounter = i6 % 128
        val factory: Any?
        if (i6 % 2 != 0) {
            factory = NavViewModelFactory.create(context, entry)
        } else {
            factory = NavViewModelFactory.create(context, entry)
            val i7 = 27 / 0
        }
        return factory
    }

    private companion object {
        // Rolling counters; their parity decides which branch runs
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
