/*
 * Orders UenItem rows by uen_name in natural, case-sensitive string order.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.UenItem

class UenNameComparator : Comparator<UenItem> {
    override fun compare(
        a: UenItem,
        b: UenItem
    ): Int {
        return compareValues(a.uen_name, b.uen_name)
    }
}
