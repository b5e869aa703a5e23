/*
 * Passes each Int on to a Boolean collector as true when it is above zero, otherwise false.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value > 0)
    }
}
