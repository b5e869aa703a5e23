/*
 * Wraps any flow as Flow<Int>; each collect wraps the downstream collector in
 * ElementOrderFlowCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ElementOrderFlow(private val source: Flow<*>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ElementOrderFlowCollector(collector))
    }
}
