package sg.zentanix.viewModel

import sg.zentanix.model.EserviceItem

// Orders items so that the most recently used comes first.
public class LastUsedComparator<T> : Comparator<EserviceItem> {
    override fun compare(first: EserviceItem, second: EserviceItem): Int {
        // Arguments swapped for newest-first order, so null timestamps sort last.
        return compareValues(second.lastUsedTimeStamp, first.lastUsedTimeStamp)
    }
}
