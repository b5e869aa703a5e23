/*
 * Returns a new Rect on each call through the shared instance. Each call writes lastIndex as
 * counter + 17 modulo 128, replacing the value the companion initializer stored.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.Rect

internal class DefaultRectSupplier internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val result = Rect()
        val current = counter
        val common = current and 0x11
        val diff = (current or 0x11) and common.inv()
        val carry = -(-(common shl 1))
        // (a&b)+(a|b) is a+b, so sum is counter + 17 = 18.
        val sum = (diff and carry) + (diff or carry)
        lastIndex = sum % 128
        val parity = sum % 2
        return result
    }

    companion object {
        private var counter: Int = 1
        @JvmField
        val instance = DefaultRectSupplier()
        private var lastIndex: Int = 0

        init {
            val current = counter
            // This equals counter + 0x57, so lastIndex starts at 88.
            val sum = (current and 0x57.inv() or (current.inv() and 0x57)) + ((current and 0x57) shl 1)
            lastIndex = sum % 128
            val parity = sum % 2
        }
    }
}
