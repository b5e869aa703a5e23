/*
 * Orders EserviceItem values ascending by their eServiceName, for use in sorting.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.EserviceItem

class EserviceNameComparator<T> : Comparator<EserviceItem> {

    override fun compare(a: EserviceItem, b: EserviceItem): Int = compareValuesBy(a, b) {
        it.eServiceName
    }
}
