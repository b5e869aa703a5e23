/*
 * Orders venue items by display name, delegating the name ordering to the supplied string
 * comparator.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class DisplayNameComparator<T>(
    private val comparator: Comparator<String>
) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast to SafeEntryQueryResponseVenueItem, so T must be that type at
        // runtime.
        return comparator.compare(
            (first as SafeEntryQueryResponseVenueItem).displayName,
            (second as SafeEntryQueryResponseVenueItem).displayName
        )
    }
}
