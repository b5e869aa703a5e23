/*
 * Orders e-service id strings by plain String natural ordering.
 */
package sg.zentanix.viewModel

import kotlin.comparisons.compareValues

class EServiceIdComparator: Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        return compareValues(s1, s2)
    }
}
