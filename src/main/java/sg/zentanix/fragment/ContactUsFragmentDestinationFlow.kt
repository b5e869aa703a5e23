/*
 * Flow of back-stack entries that, when collected, collects the upstream through a destination
 * filter, so the collector receives only entries for the given destination id.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactUsFragmentDestinationFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<androidx.navigation.NavBackStackEntry>,
    private val destinationId: Int,
): Flow<NavBackStackEntry> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<androidx.navigation.NavBackStackEntry>) {
        upstream.collect(ContactUsFragmentDestinationCollector(collector, destinationId))
    }
}
