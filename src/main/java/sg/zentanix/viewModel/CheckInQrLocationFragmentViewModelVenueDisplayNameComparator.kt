package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their display names using the given comparator. */
class CheckInQrLocationFragmentViewModelVenueDisplayNameComparator<T> (private val comparator: Comparator<Any?>): Comparator<T> {

    override fun compare(
        a: T,
        b: T
    ): Int {
        // Display names go to the comparator unchanged, so it alone decides their order, including
        // any nulls.
        val name1 = (a as SafeEntryQueryResponseVenueItem).displayName
        val name2 = (b as SafeEntryQueryResponseVenueItem).displayName
        return comparator.compare(name1, name2)
    }
}
