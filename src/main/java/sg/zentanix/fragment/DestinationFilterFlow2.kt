/*
 * Wraps a back-stack entry flow and passes on only the entries whose destination id equals the
 * given id, keeping their upstream order.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DestinationFilterFlow2(
    private val upstream: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect { navBackStackEntry ->
            if (navBackStackEntry.destination.id == currentDestinationId) {
                // Entries for other destinations are dropped without any emission, and collection
                // keeps going until the upstream ends.
                collector.emit(navBackStackEntry)
            }
        }
    }
}
