package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that filters navigation back stack entries by destination ID.
 */
class NavEntryFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    /**
     * Each collect wraps the caller's collector anew, so every collector gets the destination
     * filter.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect(NavEntryFilterCollector(collector, currentDestinationId))
    }
}
