/*
 * Wraps a flow of back stack entries and passes on only those whose destination id equals the
 * given id, so a listener reacts just to its own screen.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        // The wrapped flow is collected again each time collect is called.
        flow.collect { entry ->
            // Only forward entries for the destination the listener was registered on
            if (entry.destination.id == currentDestinationId) {
                collector.emit(entry)
            }
        }
    }
}
