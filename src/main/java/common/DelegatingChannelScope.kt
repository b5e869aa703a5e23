/*
 * Combines a separate scope and send channel into one ChannelScope, so a producer can launch
 * coroutines and emit values through the same object. It holds no state beyond those two
 * references.
 */
package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.CoroutineContext

/**
 * A [ChannelScope] that takes its context from [scope] and forwards all sending to [channel].
 */
class DelegatingChannelScope<T>(
        private val scope: CoroutineScope,
        private val channel: SendChannel<T>) :
        ChannelScope<T>, CoroutineScope, SendChannel<T> {

    override fun close(cause: Throwable?): Boolean {
        return channel.close(cause)
    }

    override fun offer(element: T): Boolean {
        return channel.offer(element)
    }

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        return channel.invokeOnClose(handler)
    }

    override val onSend: SelectClause2<T, SendChannel<T>>
        get() = channel.onSend

    /**
     * Suspends while the wrapped channel cannot take the element, whereas offer returns false
     * instead of waiting.
     */
    override suspend fun send(element: T) {
        channel.send(element)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
