/*
 * Collector wrapper that forwards a back stack entry downstream only when its destination id
 * equals currentDestinationId.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(value: NavBackStackEntry) {
        // Entries for any other destination are dropped without error.
        if (value.destination.id == currentDestinationId) collector.emit(value)
    }
}
