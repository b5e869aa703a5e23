/*
 * Reads the ViewModelStore of a NavBackStackEntry held in a Lazy, so the entry is resolved on the
 * first invoke and reused afterwards.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelStoreReader(private val lazyEntry: Lazy<*>) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val toggle = flowToggle
        val start = (toggle xor 0x37) + ((toggle and 0x37) shl 1)
        flowCounter = start % 128
        // The first read of value runs the Lazy's initializer; a value that is not a
        // NavBackStackEntry makes the cast throw.
        val entry = lazyEntry.value as NavBackStackEntry
        val toggle2 = flowToggle
        val step = ((toggle2 or 0x7b) shl 1) - (toggle2 xor 0x7b)
        flowCounter = step % 128
        val viewModelStore = entry.viewModelStore
        val toggle3 = flowToggle
        val common = toggle3 and 0x3f
        val either = toggle3 or 0x3f
        // flowToggle is never written in this class, so exit is always 0 + 0x3f = 63, which is
        // odd, so this guard never runs.
        val exit = (common and either) + (either or common)
        flowCounter = exit % 128
        if (exit % 2 == 0) {
            (null as ViewModelStoreReader?)!!.superHashCode()
        }
        return viewModelStore
    }

    private fun superHashCode(): Int = super.hashCode()

    companion object {
        // Counters that only decide which guard branch runs; a guard branch throws.
        private var flowToggle = 0
        private var flowCounter = 1
    }
}
