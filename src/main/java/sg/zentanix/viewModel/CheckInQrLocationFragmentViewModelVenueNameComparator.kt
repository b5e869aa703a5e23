package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their display names using the given comparator. */
class CheckInQrLocationFragmentViewModelVenueNameComparator<T> (private val comparator: Comparator<Any?>): Comparator<T> {

    override fun compare(
        a: T,
        b: T
    ): Int {
        // Throws if an item is null or not a SafeEntryQueryResponseVenueItem, since T carries no
        // bound.
        val name1 = (a as SafeEntryQueryResponseVenueItem).displayName
        val name2 = (b as SafeEntryQueryResponseVenueItem).displayName
        return comparator.compare(name1, name2)
    }
}
