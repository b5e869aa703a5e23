/*
 * Wraps an upstream flow of back stack entries and filters it lazily. Nothing runs until a
 * collector subscribes, and each new collection collects the upstream again.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the back stack entries whose destination is the current one.
internal class DestinationFlow(
    private val unsafeTransform: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        unsafeTransform.collect(object : FlowCollector<NavBackStackEntry> {
            override suspend fun emit(value: NavBackStackEntry) {
                // Only the numeric destination id is compared, so entries for other destinations
                // are dropped silently. Matching entries are emitted in the same coroutine without
                // buffering.
                if (value.destination.id == currentDestinationId) {
                    collector.emit(value)
                }
            }
        })
    }
}
