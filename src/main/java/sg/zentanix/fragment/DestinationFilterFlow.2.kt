/*
 * Wraps a flow of back stack entries and passes on only those whose destination id equals the
 * given id, keeping upstream order.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DestinationFilterFlow(
        private val upstream: Flow<NavBackStackEntry>,
        private val destinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect { backStackEntry ->
            if (backStackEntry.destination.id == destinationId) {
                collector.emit(backStackEntry)
            }
        }
    }
}
