/*
 * Flow of back stack entries that passes only entries whose destination id equals
 * currentDestinationId, by wrapping each downstream collector in ResultFlowCollector.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultFlow(
    private val upstream: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {

    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        // Every collect call starts one upstream collection with a fresh filtering wrapper, so
        // concurrent collectors do not share state.
        upstream.collect(ResultFlowCollector(collector, currentDestinationId))
    }
}
