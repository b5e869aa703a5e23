/*
 * Flow that filters source back-stack entries by destination id, wrapping each collector in
 * ResultEntryCollector.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultEntryFlow(
    private val source: Flow<NavBackStackEntry>,
    private val expectedDestinationId: Int
) : Flow<NavBackStackEntry> {
    /**
     * Source is collected only when this flow is collected; nothing runs before that.
     */
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        source.collect(
            ResultEntryCollector<NavBackStackEntry>(collector, expectedDestinationId)
        )
    }
}
