/*
 * Supplies a newly built VarintWriter every time it is invoked as a no-argument function; the two
 * counters it updates along the way never change what it returns.
 */
package o

import kotlin.jvm.internal.Lambda
internal object CreateVarintWriter : Lambda<Any>(0), () -> Any {
    // Counters carried over between calls
    private var selectBestPackageName = 1
    private var hooksCount = 0

    init {
        val i = selectBestPackageName + 75
        hooksCount = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): Any {
        val varintWriter = VarintWriter()
        val i3 = hooksCount + 89
        selectBestPackageName = i3 % 128
        return varintWriter
    }
}
