/*
 * A singleton factory that returns a new CustomTabsHelper on each invocation.
 */
package o

import kotlin.jvm.internal.Lambda

internal object VarintWriterProvider : Lambda<CustomTabsHelper>(0), Function0<CustomTabsHelper> {

    // Guard counters; a parity mismatch aborts the call.
    private var seed: Int = 0
    private var state: Int = 1

    init {
        val start = seed + 87
        state = start % 128
        if (start % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): CustomTabsHelper {
        val helper = CustomTabsHelper()

        // state is written only in init, where it becomes 87, so end is always 126, which is even,
        // and the helper is returned.
        val end = state + 39
        seed = end % 128
        if (end % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }

        return helper
    }
}
