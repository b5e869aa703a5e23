/*
 * Forwards only values above 50 to the wrapped downstream collector.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class InboxFilterCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Exactly 50 is dropped; 51 passes.
        if (value > 50) {
            downstream.emit(value)
        }
    }
}
