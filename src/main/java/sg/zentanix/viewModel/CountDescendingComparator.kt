/*
 * Sorts SafeEntryQueryResponseVenueItem elements; any other element type throws
 * ClassCastException.
 */
package sg.zentanix.viewModel

import java.util.Comparator

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

// Orders venue items by count, highest first
class CountDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapped arguments reverse the order; a null count would sort last.
        return compareValues((o2 as SafeEntryQueryResponseVenueItem).count, (o1 as SafeEntryQueryResponseVenueItem).count)
    }
}
