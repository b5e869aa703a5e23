/*
 * Sorts venue items by displayName with the supplied Comparator, passing a's name and then b's.
 * That Comparator alone sets the direction of the order and how null names are handled.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class `CheckInLocationFragmentViewModel$NameOrderComparator`<T>(private val comparator: Comparator<in String?>) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Counter bookkeeping; the throwing branch is not taken for the values the counters can hold.
        val entry = seed + 27
        slot = entry % 128
        val firstName = (a as SafeEntryQueryResponseVenueItem).displayName
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // The delegate's result is returned as it is, and the counter update below does not change
        // it.
        val result = comparator.compare(firstName, (b as SafeEntryQueryResponseVenueItem).displayName)
        val exit = seed + 103
        slot = exit % 128
        return result
    }

    companion object {
        private var slot = 0
        private var seed = 1
    }
}
