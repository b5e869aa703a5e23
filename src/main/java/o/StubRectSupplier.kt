/*
 * Returns a new Rect on each call through the shared instance and writes lastIndex from counter.
 * Nothing here changes counter, so every call stores the same value.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.Rect

internal class StubRectSupplier internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val result = Rect()
        val current = counter
        val common = current and 0x31
        // common + (current|0x31) equals current + 0x31, so lastIndex becomes 49.
        val sum = common + (current xor 0x31 or common)
        lastIndex = sum % 128
        val parity = sum % 2
        return result
    }

    companion object {
        private var counter = 0
        private var lastIndex = 1
        @JvmField
        val instance = StubRectSupplier()

        init {
            val current = counter
            val diff = current and 1.inv() or (current.inv() and 1)
            val carry = (current and 1) shl 1
            // diff + carry is counter + 1, so lastIndex starts at 1.
            val sum = (diff and carry) + (carry or diff)
            lastIndex = sum % 128
            val parity = sum % 2
        }
    }
}
