package o

import kotlinx.coroutines.channels.ProducerScope

import kotlinx.coroutines.channels.SendChannel

// Invoked on completion; closes the scope's channel
internal class ChannelCloser(
    @kotlin.jvm.JvmField val channel: ProducerScope<*>
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored, so a failed or cancelled job ends the flow normally.
     */
    public override fun invoke(cause: Throwable?) {
        (channel as SendChannel<*>).close()
    }
}
