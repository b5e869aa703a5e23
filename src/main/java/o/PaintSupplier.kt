/*
 * Returns a new Paint on each call through the shared instance and sets counter to lastIndex + 27
 * modulo 128. Both the call and the companion initializer branch on whether their sums are odd or
 * even.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.Paint

internal class PaintSupplier internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val result = Paint()
        val current = lastIndex
        // With lastIndex 8 the sum is 35, which is odd, so the division branch is skipped and
        // counter becomes 35.
        val sum = current + 28 - 1
        counter = sum % 128
        if ((if (sum % 2 == 0) 64 else 5) != 5) {
            // Opaque predicate: divides by zero when the sum is even
            val quotient = 93 / 0
            return result
        }
        return result
    }

    companion object {
        private var counter = 1
        @JvmField
        val instance = PaintSupplier()
        private var lastIndex = 0

        init {
            val current = counter
            // 2*(c|8) - (c^8) is c + 8, so sum is 9.
            val sum = ((current or 8) shl 1) - (current xor 8)
            // This subtracts one, so next is 8, which is even, and the null dereference is
            // skipped.
            val next = ((sum or -1) shl 1) - sum.inv()
            lastIndex = next % 128
            if ((if (next % 2 != 0) 0 else 1) == 0) {
                // Opaque predicate: dereferences null when the value is odd
                (null as PaintSupplier?)!!.hashCode()
            }
        }
    }
}
