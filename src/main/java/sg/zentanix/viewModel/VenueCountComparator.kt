/*
 * Sorts venue items by count, highest first, by comparing the two counts in swapped order.
 */
package sg.zentanix.viewModel

import java.util.Comparator
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their count, highest first. */
class VenueCountComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val secondCount = (o2 as SafeEntryQueryResponseVenueItem).count
        val firstCount = (o1 as SafeEntryQueryResponseVenueItem).count
        // Counts 5 and 2 give a negative result, which places 5 first. A null count sorts last.
        return compareValues(secondCount, firstCount)
    }
}
