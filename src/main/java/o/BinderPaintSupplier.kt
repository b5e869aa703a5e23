/*
 * A zero-argument function object, reached through the shared instance, that returns a fresh Paint
 * on each call. Each call also sets counter to lastIndex + 31 modulo 128.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.Paint

internal class BinderPaintSupplier internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val result = Paint()
        val current = lastIndex
        val common = current and 0x1f
        val diff = (current or 0x1f) and common.inv()
        val carry = common shl 1
        // This equals diff + carry, which is lastIndex + 31; from 32 it gives 63.
        val sum = ((diff or carry) shl 1) - (diff xor carry)
        counter = sum % 128
        val parity = sum % 2
        return result
    }

    companion object {
        private var counter = 1
        @JvmField
        val instance = BinderPaintSupplier()
        private var lastIndex = 0

        init {
            val current = counter
            // This runs after the fields above are assigned, so lastIndex becomes 1 + 31 = 32.
            val sum = current + 33 - 1 - 1
            lastIndex = sum % 128
            val parity = sum % 2
        }
    }
}
