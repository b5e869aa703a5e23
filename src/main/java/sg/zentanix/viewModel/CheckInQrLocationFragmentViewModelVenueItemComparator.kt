package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their display names using the given comparator. */
class CheckInQrLocationFragmentViewModelVenueItemComparator<T> (private val comparator: Comparator<Any?>): Comparator<T> {

    override fun compare(
        a: T,
        b: T
    ): Int {
        // T has no bound, so a null or non-venue element fails here with an exception during
        // sorting.
        val name1 = (a as SafeEntryQueryResponseVenueItem).displayName
        val name2 = (b as SafeEntryQueryResponseVenueItem).displayName
        return comparator.compare(
            name1,
            name2
        )
    }
}
