package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the back stack entries of the current destination.
 */
internal class ResultFlowFilterCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int,
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // Entries for other destinations are dropped, so collection keeps waiting until one for
        // currentDestinationId arrives.
        if (value.destination.id == currentDestinationId) {
            collector.emit(value)
        }
    }
}
