/*
 * Every collect subscribes to the source anew, wrapping the collector so each envelope is mapped
 * as it passes.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow<T, R>(private val source: Flow<Envelope<T>>, internal val transform: suspend (T) -> R) : Flow<Envelope<R>> {
   override suspend fun collect(collector: FlowCollector<Envelope<R>>) {
      source.collect(MappingCollector(collector, this))
   }
}
