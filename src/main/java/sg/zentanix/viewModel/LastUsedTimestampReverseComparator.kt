/*
 * Orders UenItem rows newest lastUsedTimestamp first, with rows without a timestamp placed last.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.UenItem

class LastUsedTimestampReverseComparator : Comparator<UenItem> {
    override fun compare(
        a: UenItem,
        b: UenItem
    ): Int {
        return compareValues(b.lastUsedTimestamp, a.lastUsedTimestamp)
    }
}
