/*
 * Wraps a back-stack entry flow and forwards only entries whose destination id equals the given
 * id, so the downstream collector never sees other destinations.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DSAuthenticationFragmentResultFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect (collector: FlowCollector<NavBackStackEntry>) =
        flow.collect { entry ->
            if (entry.destination.id == currentDestinationId)
                collector.emit(entry)
        }
}
