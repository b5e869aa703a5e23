/*
 * Filtering flow: each collect subscribes to the upstream again and forwards, in order, only the
 * back stack entries whose destination matches.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the back stack entries whose destination is [destinationId]. */
class ResultDestinationFlow(
        private val upstream: Flow<NavBackStackEntry>,
        private val destinationId: Int) : Flow<NavBackStackEntry> {
        override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
            upstream.collect(object: FlowCollector<NavBackStackEntry> {
                override suspend fun emit(value: NavBackStackEntry) {
                    // For example, with destinationId 5, an entry whose destination id is 7 is
                    // dropped silently.
                    if (value.destination.id == destinationId) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
