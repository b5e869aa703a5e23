/*
 * Wraps an upstream flow of back stack entries so that each collect starts a new upstream
 * collection and forwards only the matching entries downstream, keeping upstream order.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the back stack entries whose destination matches destinationId.
class DestinationFilterFlow(
    private val upstream: Flow<NavBackStackEntry>,
    private val destinationId: Int) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        upstream.collect(object : FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                // Non-matching entries are dropped without a trace, and collection lasts as long
                // as the upstream does.
                if (value.destination.id == destinationId) {
                    collector.emit(value)
                }
            }
        })
    }

}
