/*
 * Forwards the second value of each incoming pair to the downstream collector and drops null
 * values.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class ValueMapCollector<T>(private val collector: FlowCollector<T>, private val parent: ValueMap<T>) : FlowCollector<ValuePair<Int, T?>> {
    override suspend fun emit(value: ValuePair<Int, T?>) {
        value.second
            ?.let { item ->
                collector.emit(item)
            }
    }
}
