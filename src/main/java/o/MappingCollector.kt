/*
 * Forwards each incoming envelope downstream after mapping it with the owning MappingFlow's
 * transform.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T, R>(private val collector: FlowCollector<Envelope<R>>, private val flow: MappingFlow<T, R>) : FlowCollector<Envelope<T>> {
   override suspend fun emit(value: Envelope<T>) {
      collector.emit(value.map(flow.transform))
   }
}
