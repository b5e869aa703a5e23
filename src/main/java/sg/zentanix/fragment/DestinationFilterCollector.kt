/*
 * Wraps a downstream collector and forwards only back stack entries whose destination id equals
 * the stored id; any other entry is dropped without being passed on.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class DestinationFilterCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        if (value.destination.id == currentDestinationId) {
            collector.emit(value)
        }
    }
}
