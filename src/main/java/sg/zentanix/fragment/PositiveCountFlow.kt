/*
 * Turns an Int flow into a Boolean flow by collecting upstream through PositiveCountCollector, so
 * 3 emits true and 0 emits false.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(
    private val upstream: Flow<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PositiveCountCollector(collector))
    }
}
