package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the second value of each pair, skipping nulls
class ValueMap<T>(private val source: Flow<ValuePair<Int, T?>>) : Flow<T> {
    /**
     * Each collect runs a new collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ValueMapCollector(collector, this))
    }
}
