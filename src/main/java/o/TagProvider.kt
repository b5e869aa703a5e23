/*
 * A singleton factory that returns a new Tag built from a zero byte on each call.
 */
package o

import kotlin.jvm.internal.Lambda

internal object TagProvider : Lambda<Tag>(0), Function0<Tag> {
    // Guard counters; a parity mismatch aborts initialization.
    private var seed: Int = 0
    private var state: Int = 1

    init {
        // seed is 0 here, so start is 55, which is odd, and initialization completes.
        val start = seed + 55
        state = start % 128
        if (start % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(): Tag {
        val tag = Tag(0.toByte())
        state = (seed + 25) % 128

        return tag
    }
}
