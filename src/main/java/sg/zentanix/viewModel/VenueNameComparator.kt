package sg.zentanix.viewModel

import java.util.Comparator
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

/** Orders venue items by their display names using the given comparator. */
class VenueNameComparator<T>(private val comparator: Comparator<String>) : Comparator<T> {

    /**
     * Both items must be SafeEntryQueryResponseVenueItem or the cast throws; ties follow the given
     * comparator.
     */
    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(
            (o1 as SafeEntryQueryResponseVenueItem).displayName,
            (o2 as SafeEntryQueryResponseVenueItem).displayName
        )
    }
}
