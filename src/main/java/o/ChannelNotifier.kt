/*
 * A Runnable that passes the stored boolean to its channel's dispatch each time it runs.
 */
package o

class ChannelNotifier(val channel: SignalHub.Channel, val value: Boolean) : Runnable {
    override fun run() {
        channel.dispatch(value)
    }
}
