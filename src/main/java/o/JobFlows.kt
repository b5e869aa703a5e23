package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

public object JobFlows {

    /**
     * Creates a flow produced by [block] whose channel is closed once [job] completes.
     */
    @JvmStatic
    public fun <T> flowClosedOnCompletion(job: Job, block: suspend (ChannelScope<T>) -> Unit): Flow<T> = FlowBuilders.producerFlow { scope ->
        job.invokeOnCompletion(ChannelCloser(scope))
        // The closer is registered before the block runs, so the channel closes even while the
        // block is suspended.
        block(scope)
    }
}
