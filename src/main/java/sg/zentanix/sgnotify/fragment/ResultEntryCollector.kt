/*
 * Filtering collector that forwards a back-stack entry downstream only when its destination id
 * equals expectedDestinationId.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.FlowCollector

internal class ResultEntryCollector<T>(
    private val downstream: FlowCollector<NavBackStackEntry>,
    private val expectedDestinationId: Int
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // With expectedDestinationId 7, an entry at destination 7 is emitted and one at 3 is
        // dropped.
        if (value.destination.id == expectedDestinationId) {
            downstream.emit(value)
        }
    }
}
