/*
 * Wraps a downstream Int collector and forwards to it only the values above 50.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.FlowCollector

class SpecialMessageFilterCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Int> {
    // Passes on only values greater than 50.
    override suspend fun emit(value: Int) {
        // Exactly 50 is dropped, while 51 is passed on.
        if (value > 50)
            collector.emit(value)
    }
}
