/*
 * Filters an upstream Int flow down to values above 50.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMessageFilterFlow(private val upstream: Flow<Int>): Flow<Int> {
    /**
     * Each collect re-collects upstream through a new filtering wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(SpecialMessageFilterCollector(collector))
}
