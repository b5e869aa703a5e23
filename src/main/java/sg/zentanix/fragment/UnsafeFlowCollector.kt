package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Entries for other destinations are dropped, so downstream sees nothing until a matching entry
 * arrives.
 */
class UnsafeFlowCollector(
    private val collector: FlowCollector<NavBackStackEntry>,
    private val currentDestinationId: Int
) : FlowCollector<NavBackStackEntry> {
    // passes on only the entries whose destination is the given one
    override suspend fun emit(value: NavBackStackEntry) {
        if(value.KR().id==currentDestinationId) collector.emit(value)
    }
}
