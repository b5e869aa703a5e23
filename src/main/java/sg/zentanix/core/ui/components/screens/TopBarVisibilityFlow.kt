/*
 * On each collection, wraps the downstream collector with logoHeaderIndex in a MappedCollector and
 * collects the upstream Boolean flow into it.
 */
package sg.zentanix.core.ui.components.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarVisibilityFlow(
    private val flow: Flow<Boolean>,
    private val logoHeaderIndex: Int
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MappedCollector(collector, logoHeaderIndex))
    }
}
