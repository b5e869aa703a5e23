/*
 * Orders venue items by displayName through the Comparator passed to the constructor. Names may be
 * null, so that Comparator decides where venues without a name go. Each element must be a
 * SafeEntryQueryResponseVenueItem, or the cast throws. The parity counters in the companion object
 * are shared by every instance.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class `CheckInLocationFragmentViewModel$DisplayNameComparator`<T>(private val comparator: Comparator<in String?>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Counter bookkeeping; the throwing branches are not taken for the values the counters can hold.
        val entry = sequence + 43
        index = entry % 128
        val firstName = (a as SafeEntryQueryResponseVenueItem).displayName
        val check = sequence + 99
        index = check % 128
        // In both branches the delegate gets a's name first, so its ordering is kept unchanged.
        val result = if (check % 2 != 0) {
            comparator.compare(firstName, (b as SafeEntryQueryResponseVenueItem).displayName)
            throw ArithmeticException("/ by zero")
        } else {
            comparator.compare(firstName, (b as SafeEntryQueryResponseVenueItem).displayName)
        }
        val exit = sequence + 73
        index = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var sequence = 1
        private var index = 0
    }
}
