/*
 * Returns a fresh five-element LongArray starting at 0 on every call.
 */
package o

import kotlin.jvm.internal.Lambda

internal object VibrationPatternLambda : Lambda<LongArray>(0), () -> LongArray {
    override fun invoke(): LongArray {
        return longArrayOf(0L, 400L, 300L, 200L, 100L)
    }
}
