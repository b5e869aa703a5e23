/*
 * Wraps the back stack flow so collectors receive only entries whose destination id equals
 * currentDestinationId; each collect call collects the source anew.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

internal class ResultFlowFilter(
    private val source: kotlinx.coroutines.flow.Flow<NavBackStackEntry>,
    private val currentDestinationId: Int,
) : kotlinx.coroutines.flow.Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        source.collect(ResultFlowFilterCollector(collector, currentDestinationId))
    }
}
