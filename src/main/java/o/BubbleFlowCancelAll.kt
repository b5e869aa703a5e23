/*
 * Turns a suspending producer into a one-argument callback whose argument is the caller's
 * continuation. Each call runs the producer's create block under withContext, using the producer's
 * own context.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Bound reference to the producer's `create` method; runs its block in the producer's context.
 */
internal class BubbleFlowCancelAll(_delegate: Producer<*>) : BoundMethodReference(
    1,
    _delegate,
    SuspendingProducer::class.java,
    "create",
    "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Callback1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val count = p1 as Continuation<Any?>
        val producer = receiver as SuspendingProducer<*, *>
        // The cast lets withContext run the block with a CoroutineScope receiver. The started
        // coroutine returns its value at once or suspends and resumes the passed continuation
        // later.
        val block = SuspendingProducerCreateBlock(producer, null) as suspend CoroutineScope.() -> Any?
        return suspend { withContext(producer.context as CoroutineContext, block) }.startCoroutineUninterceptedOrReturn(count)
    }
}
