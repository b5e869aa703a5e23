package sg.zentanix.viewModel

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal object `CheckInLocationFragmentViewModel$ArrayMapFactory` : Lambda<Any>(0), () -> Any {
    private var seed = 1
    private var mask = 0

    init {
        // Counter bookkeeping; the throwing branch is not taken for the values the counters can hold.
        val hash = mask + 121
        seed = hash % 128
        if (hash % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Every call builds a new empty ArrayMap, so no two callers ever receive the same map
     * instance.
     */
    override fun invoke(): Any {
        val map = ArrayMap<Any?, Any?>()
        val limit = mask + 45
        seed = limit % 128
        if (limit % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }
}
