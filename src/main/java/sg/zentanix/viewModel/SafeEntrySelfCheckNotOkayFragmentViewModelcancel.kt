/*
 * A comparator that applies the wrapped comparator first. Only when that gives a tie does it order
 * SafeEntrySelfCheckDbHotSpot items with the later end time first.
 */
package sg.zentanix.viewModel

import java.util.Comparator
import sg.zentanix.model.SafeEntrySelfCheckResponse

class SafeEntrySelfCheckNotOkayFragmentViewModelcancel<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val previous = comparator.compare(o, o1)
        if (previous != 0) {
            return previous
        }
        // Ties are ordered by descending end time.
        return compareValues((o1 as SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot).timeWindow.end,
            (o as SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot).timeWindow.end)
    }
}
