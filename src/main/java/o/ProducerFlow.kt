package o

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Runs block as a producer feeding a channel and re-emits each sent value downstream, so values
 * can be sent from coroutines other than the collecting one.
 */
fun <T> producerFlow(@BuilderInference block: suspend FlowProducerScope<T>.() -> Unit): Flow<T> {
    return flow {
        coroutineScope {
            // With a rendezvous channel every send suspends until the collector below has taken
            // the value.
            val channel = Channel<T>(Channel.RENDEZVOUS)
            val producer = launch {
                try {
                    // The inner scope waits for everything the producer starts before the channel is closed.
                    coroutineScope {
                        val producerScope = FlowProducerScopeImpl(this, channel)
                        producerScope.block()
                    }
                    channel.close()
                } catch (t: Throwable) {
                    // Closing with the failure makes the loop below rethrow it in the collector.
                    channel.close(t)
                }
            }
            for (emittedValue in channel) {
                emit(emittedValue)
            }
            // The producer may still be running once the channel is drained.
            producer.cancel()
        }
    }.buffer(-2)
}
