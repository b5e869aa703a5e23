/*
 * Filters a flow collector, passing on to the wrapped collector only numbers whose integer value
 * is above 50.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

public class CollectorWrapper(collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    private val downstream: FlowCollector<Any?> = collector

    /**
     * A value of 50.9 truncates to 50 and is dropped, and a value that is not a Number throws on
     * the cast.
     */
    override suspend fun emit(value: Any?) {
        // Only values above 50 are passed on
        if ((value as Number).toInt() > 50) {
            downstream.emit(value)
        }
    }
}
