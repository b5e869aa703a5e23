/*
 * Feeds values sent on a channel one at a time to handle, inside the given scope, until stop is
 * called or the collection ends; finish then runs onStop once, closes the channel and releases
 * anyone waiting in stop.
 */
package o

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class ChannelRunner<T>(scope: CoroutineScope) {

    /**
     * Typed Any so it can also carry the stop sentinel.
     */
    internal val channel = Channel<Any>()

    private val completion = CompletableDeferred<Unit>()

    private val started = AtomicBoolean(false)

    abstract suspend fun handle(value: T)

    open fun onStop() = Unit

    suspend fun stop() {
        // The sentinel is handled after values sent earlier, so stop returns only once those are
        // done.
        channel.send(stopSignal)
        completion.await()
    }

    companion object {
        private val stopSignal = Any()
    }

    init {
        channel
            .consumeAsFlow()
            .onEach {
                if (it === stopSignal) finish()
                else @Suppress("UNCHECKED_CAST") handle(it as T)
            }
            .onCompletion { finish() }
            .launchIn(scope)
    }

    private fun finish() {
        // Both the sentinel and onCompletion reach here; only the first call runs onStop.
        if (started.compareAndSet(false, true)) {
            try {
                onStop()
            } finally {
                channel.close()
                completion.complete(Unit)
            }
        }
    }
}
