/*
 * A comparator that orders SafeEntrySelfCheckDbHotSpot items with the later start time first. Both
 * arguments are cast, so any other element type throws ClassCastException.
 */
package sg.zentanix.viewModel

import java.util.Comparator
import sg.zentanix.model.SafeEntrySelfCheckResponse

class SafeEntrySelfCheckNotOkayFragmentViewModelnotify<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Orders by descending start time.
        return compareValues((o1 as SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot).timeWindow.start,
            (o as SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot).timeWindow.start)
    }
}
