/*
 * Ranks venue items by count, larger first, for any sort over SafeEntryQueryResponseVenueItem
 * elements; other element types fail the cast. The code compares b's count to a's count, which
 * reverses natural order. Null counts sort after every non-null count. The counters are in the
 * companion object, so every instance shares them.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntryQueryResponseVenueItem

// Orders venues by count, highest first.
class `CheckInLocationFragmentViewModel$CountDescendingComparator`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Counter bookkeeping; the throwing branches are not taken for the values the counters can hold.
        val entry = index + 5
        mask = entry % 128
        val secondCount: Comparable<*>? = (b as SafeEntryQueryResponseVenueItem).count
        if (entry % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val firstCount: Comparable<*>? = (a as SafeEntryQueryResponseVenueItem).count
        val check = mask + 9
        index = check % 128
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        // Identical references, including two null counts, end here without calling compareTo.
        if (secondCount === firstCount) {
            val same = index + 69
            mask = same % 128
            return if (same % 2 == 0) 0 else 1
        }
        // Only b lacks a count, so a goes first and the result is -1.
        if (secondCount == null) {
            val step = mask + 73
            index = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val exit = mask + 73
            index = exit % 128
            return -1
        }
        // Example: a has count 3 and b has count 7, so 7.compareTo(3) is positive and b goes
        // first.
        if (firstCount != null) {
            @Suppress("UNCHECKED_CAST")
            val result = (secondCount as Comparable<Any>).compareTo(firstCount)
            val exit = mask + 27
            index = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Only a lacks a count, so a goes after b and the result is 1.
        val step = mask + 117
        index = step % 128
        val exit = index + 83
        mask = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return 1
    }

    companion object {
        private var mask = 0
        private var index = 1
    }
}
