package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the entries whose destination matches the given id.
class DestinationIdFilter(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int,
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(value: NavBackStackEntry) {
        // Entries for other destinations are dropped silently. Matches are emitted on the caller's
        // coroutine.
        if (value.destination.id == currentDestinationId) {
            collector.emit(value)
        }
    }
}
