/*
 * Bridges a flow into message dispatches. A lazily started job collects source and hands each
 * value to block as a Value carrying a CompletableDeferred, then suspends until that deferred
 * completes, so only one value is in flight at a time. Upstream failures go to block as Error, and
 * a ClosedSendChannelException from block ends collection quietly. Closer waits for the job, then
 * reports Finished.
 */
package o

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ChannelBridge<T>(
    private val scope: CoroutineScope,
    private val source: Flow<T>,
    private val block: suspend (ChannelManager.Message.Dispatch<T>) -> Unit
) {
    /**
     * Starts lazily, so collection begins only when the job is started or joined, for example by
     * Closer's join.
     */
    private val job = scope.launch(start = CoroutineStart.LAZY) {
        try {
            source.catch { e ->
                block(ChannelManager.Message.Dispatch.Error(e))
            }.collect { value ->
                // Waits until the downstream side confirms delivery of this value.
                val delivered = CompletableDeferred<Unit>()
                block(ChannelManager.Message.Dispatch.Value(value, delivered))
                delivered.await()
            }
        } catch (_: ClosedSendChannelException) {
        }
    }

    // Reports the end of the upstream once the collection job is over, whether it failed or not.
    private class Closer<T>(private val bridge: ChannelBridge<T>) {
        suspend fun run() {
            try {
                bridge.job.join()
            } catch (e: Throwable) {
                try {
                    bridge.block(ChannelManager.Message.Dispatch.Finished(bridge))
                } catch (_: ClosedSendChannelException) {
                }
                throw e
            }
            try {
                bridge.block(ChannelManager.Message.Dispatch.Finished(bridge))
            } catch (_: ClosedSendChannelException) {
            }
        }
    }
}
