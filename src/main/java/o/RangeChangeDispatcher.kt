package o

/**
 * Reports the ranges [startA, endA) and [startB, endB) to the target, skipping empty ones.
 */
public object RangeChangeDispatcher {

    @JvmStatic
    internal fun notifyRangeChanges(target: RangeUpdateCallback, endA: Int, startB: Int, startA: Int, endB: Int, payload: Any?) {
        val sizeA = endA - startA
        // An empty or reversed range is skipped. For example, startA = 2 and endA = 5 report (2,
        // 3).
        if (sizeA > 0) {
            target.onRangeUpdated(startA, sizeA, payload)
        }

        val sizeB = endB - startB
        if (sizeB > 0) {
            target.onRangeUpdated(startB, sizeB, payload)
        }
    }
}
