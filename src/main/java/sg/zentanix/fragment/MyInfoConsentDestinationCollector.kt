package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a value to the downstream collector only when its destination
 * matches the current destination
 */
internal class MyInfoConsentDestinationCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // Mismatched entries are dropped, not buffered, and collection of upstream continues.
        if (value.destination.id == currentDestinationId) {
            collector.emit(value)
        }
    }
}
