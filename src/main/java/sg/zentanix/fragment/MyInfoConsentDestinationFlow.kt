package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream flow and passes on only the entries
 * whose destination id matches currentDestinationId
 */
private class MyInfoConsentDestinationFlow(
    private val flow: Flow<NavBackStackEntry>,
    private val currentDestinationId: Int
) : Flow<NavBackStackEntry> {
    /**
     * Each collect wraps the new collector separately, so no filter state is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        flow.collect(MyInfoConsentDestinationCollector(collector, currentDestinationId))
    }
}
