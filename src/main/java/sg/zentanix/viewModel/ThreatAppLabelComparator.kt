/*
 * Orders ThreatAppObject items by label, with null labels placed first.
 */
package sg.zentanix.viewModel

import java.util.Comparator

import sg.zentanix.model.ThreatAppObject

/**
 * Comparator class to sort ThreatAppObject items by their label
 */
class ThreatAppLabelComparator<T> : Comparator<T> {
    override fun compare(app1: T, app2: T): Int {
        val apptitle1: String? = (app1 as ThreatAppObject).label
        val apptitle2: String? = (app2 as ThreatAppObject).label
        // Identical references, including two null labels, compare as equal. Otherwise
        // String.compareTo is case-sensitive, so "Zoom" sorts before "alpha".
        if (apptitle1 === apptitle2) {
            return 0 //The same apps

        }
        if (apptitle1 == null) {
            return -1
        }
        return if (apptitle2 == null) {
            1
        } else apptitle1.compareTo(apptitle2)
    }
}
