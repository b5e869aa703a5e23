/*
 * Filters an upstream flow of back stack entries so that only entries whose destination id equals
 * the given id reach the collector; all other entries are dropped without notice.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// DestinationEntryFlow
internal class DestinationEntryFlow(private val upstream: Flow<NavBackStackEntry>, private val destinationId: Int) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect(object : FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                if (value.destination.id == destinationId) {
                    // Each upstream emission waits here until the downstream collector returns.
                    collector.emit(value)
                }
            }
        })
    }
}
