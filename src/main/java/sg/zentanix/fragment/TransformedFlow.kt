/*
 * Wraps a back stack entry flow so that collectors see only the entries whose KR().id equals the
 * given destination id.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformedFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId:Int
): Flow<NavBackStackEntry> {
    /**
     * Each collect starts a new collection of the wrapped flow through a filtering
     * UnsafeFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect(UnsafeFlowCollector(collector, currentDestinationId))
    }
}
