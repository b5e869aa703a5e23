package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the back stack entries whose destination is the current destination.
 */
class TSAuthenticationFragmentResultFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        // Entries for other destinations are dropped silently; collection runs until the upstream
        // completes or is cancelled.
        flow.collect { entry ->
            if (entry.destination.id == currentDestinationId) {
                collector.emit(entry)
            }
        }
    }
}
