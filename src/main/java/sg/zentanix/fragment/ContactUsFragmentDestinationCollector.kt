/*
 * Filters navigation back-stack entries, forwarding downstream only those whose destination id
 * equals the given id; each value is cast to NavBackStackEntry, so any other type throws.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ContactUsFragmentDestinationCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<androidx.navigation.NavBackStackEntry>,
    private val destinationId: Int,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val entry = value as NavBackStackEntry
        if (entry.destination.id == destinationId) {
            downstream.emit(entry)
        }
    }
}
