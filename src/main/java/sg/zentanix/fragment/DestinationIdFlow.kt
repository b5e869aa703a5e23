/*
 * Wraps a back stack entry flow so that collectors receive only entries whose destination id
 * equals currentDestinationId, by routing each emission through DestinationIdFilter.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DestinationIdFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int,
) : Flow<NavBackStackEntry> {

    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect(DestinationIdFilter(collector, currentDestinationId))
    }
}
