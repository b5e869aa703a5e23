/*
 * Turns a channel into a flow collector: each emitted value is sent, suspending until the channel
 * accepts it.
 */
package o

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

public class SendChannelCollector<T>(
    channel: SendChannel<T>
) : FlowCollector<T> {
    private val channel: SendChannel<T> = channel

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
