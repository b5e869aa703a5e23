/*
 * Compares venue items on displayName by giving both possibly null names, a's first, to the
 * injected Comparator and returning its answer unchanged.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class `CheckInLocationFragmentViewModel$VenueNameComparator`<T>(private val comparator: Comparator<in String?>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Counter bookkeeping; the throwing branch is not taken for the values the counters can hold.
        val entry = sequence + 87
        index = entry % 128
        // The cast throws ClassCastException if an element is not a
        // SafeEntryQueryResponseVenueItem.
        val firstName = (a as SafeEntryQueryResponseVenueItem).displayName
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val result = comparator.compare(firstName, (b as SafeEntryQueryResponseVenueItem).displayName)
        val exit = sequence + 95
        index = exit % 128
        return result
    }

    companion object {
        private var index = 0
        private var sequence = 1
    }
}
