/*
 * Supplies a new Rect on each call through the shared instance and updates counter from lastIndex.
 * Only the companion initializer sets lastIndex.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.Rect

internal class DefaultImplRectSupplier internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val result = Rect()
        val current = lastIndex
        // xor plus the shifted and equals lastIndex + 42.
        val sum = (current xor 0x2a) + ((current and 0x2a) shl 1)
        // (-1 shl 1) - sum.inv() is sum - 1, so next is lastIndex + 41. With lastIndex 113 that is
        // 154, which is even, so counter becomes 26 and the plain return is taken.
        val next = ((sum or -1) shl 1) - sum.inv()
        counter = next % 128
        if ((if (next % 2 == 0) 0 else 1) != 0) {
            // Opaque predicate: dereferences null when the value is odd
            (null as DefaultImplRectSupplier?)!!.hashCode()
            return result
        }
        return result
    }

    companion object {
        private var counter: Int = 0
        private var lastIndex = 1
        @JvmField
        val instance = DefaultImplRectSupplier()

        init {
            val current = counter
            val common = current and 0x71
            // This equals counter + 113, which gives 113.
            val sum = ((current xor 0x71 or common) shl 1) - ((current or 0x71) and common.inv())
            lastIndex = sum % 128
            val parity = sum % 2
        }
    }
}
