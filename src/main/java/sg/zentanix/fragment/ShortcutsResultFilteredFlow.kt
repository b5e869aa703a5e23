/*
 * Wraps a back-stack entry flow and passes on only entries whose destination id equals
 * currentDestinationId. It drops the others without ending the upstream collection.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutsResultFilteredFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect { entry ->
            if (entry.destination.id == currentDestinationId) {
                collector.emit(entry)
            }
        }
    }
}
