/*
 * Turns a plain producer into a one-argument suspend callback. Each call creates a fresh instance
 * bound to the given continuation, which rethrows a carried failure or returns the producer's
 * result.
 */
package o

internal class BubbleFlowAdapter(private val bytes: Producer<*>, count: ResumeHandle?) : SuspendBlock(1, count), Callback1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return (create(p1 as ResumeHandle) as BubbleFlowAdapter).invokeSuspend(Unit)
    }

    override fun create(count: ResumeHandle): ResumeHandle {
        return BubbleFlowAdapter(bytes, count)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        if (obj is Outcome.Failure) {
            throw obj.exception
        } else {
            return bytes.invoke()
        }
    }
}
