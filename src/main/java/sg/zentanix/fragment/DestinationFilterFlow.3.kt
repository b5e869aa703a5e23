/*
 * Filters a flow of navigation back stack entries and forwards to the collector only those entries
 * whose destination id equals destinationId.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Only passes on back stack entries whose destination has the given id
internal class DestinationFilterFlow(
    private val upstream: Flow<NavBackStackEntry>,
    private val destinationId: Int
) : Flow<NavBackStackEntry> {

    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect(object : FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                // Matching entries are forwarded in upstream order, and the upstream's completion
                // or exception passes straight through.
                if (value.destination.id == destinationId) {
                    collector.emit(value)
                }
            }
        })
    }
}
