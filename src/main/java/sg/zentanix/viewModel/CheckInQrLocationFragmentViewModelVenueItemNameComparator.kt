package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their display names using the given comparator. */
class CheckInQrLocationFragmentViewModelVenueItemNameComparator<T> (private val comparator: Comparator<Any?>): Comparator<T> {

    override fun compare(
        a: T,
        b: T
    ): Int {
        // A failed cast throws rather than ordering the item, so every element must be a
        // SafeEntryQueryResponseVenueItem.
        val name1 = (a as SafeEntryQueryResponseVenueItem).displayName
        val name2 = (b as SafeEntryQueryResponseVenueItem).displayName

        return comparator.compare(
            name1,
            name2
        )
    }
}
