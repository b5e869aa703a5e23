package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the back stack entries whose destination has the given id.
 */
class DestinationFilteredFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    /**
     * Each collect call collects the wrapped flow again, passing on only entries for
     * currentDestinationId.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect(
            DestinationFilterCollector(
                collector,
                currentDestinationId
            )
        )
    }
}
