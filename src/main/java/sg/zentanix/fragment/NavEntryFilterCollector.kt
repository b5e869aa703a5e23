package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters navigation back stack entries by destination ID.
 */
class NavEntryFilterCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // Entries for any other destination are dropped without being passed on.
        if (value.destination.id == currentDestinationId) {
            collector.emit(value)
        }
    }
}
