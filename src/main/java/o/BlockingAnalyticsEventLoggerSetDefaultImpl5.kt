/*
 * Runs a coroutine body that checks its argument and, only when its cancel field is 1 and its
 * setTitle field is 3, switches to the main dispatcher to run a
 * BlockingAnalyticsEventLoggerSetDefaultImpl54 built from the same logger. create makes a fresh
 * instance that keeps the logger and stores the argument. invoke starts that instance with Unit.
 * invokeSuspend uses label to pick up where it left off if withContext suspends.
 */
package o

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers

internal class BlockingAnalyticsEventLoggerSetDefaultImpl5(private val logger: BlockingAnalyticsEventLogger, order: approximateElementCount<in BlockingAnalyticsEventLoggerSetDefaultImpl5>?) : fromBytes(2, order as approximateElementCount<Any?>?), hashLong<Any?, Any?, Any?> {
    // coroutine state: 0 before the first run, 1 after suspending in withContext
    private var label: Int =0
    /**
     * Set only by create and read in state 0 as a nodeOrder.
     */
    private var argument: Any? = null

    public override fun invokeSuspend(obj: Any?): Any? {
        val suspended = isCompatible.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A passed-in edgeValueOrDefault_internal.cancelAll stops the body by throwing its
                // cancel.
                if (obj is edgeValueOrDefault_internal.cancelAll) {
                    throw obj.cancel
                }
                val data = argument as nodeOrder
                if ((data.cancel as Number).toInt() == 1 && (data.setTitle as Number).toInt() == 3) {
                    // label moves to 1 before withContext, so a resume after suspension lands in
                    // state 1. For example, cancel 1 with setTitle 3 switches to main, while
                    // cancel 1 with setTitle 2 returns Unit at once.
                    label =1
                    val result = BuildersKt.withContext(Dispatchers.getMain(), BlockingAnalyticsEventLoggerSetDefaultImpl54(logger, null), this)
                    if (result === suspended) {
                        return suspended
                    }
                }
            }
            // Reached after withContext resumes, with nothing left to do.
            1 -> {
                if (obj is edgeValueOrDefault_internal.cancelAll) {
                    throw obj.cancel
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths end with Unit.
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as nodeOrder?, p2 as approximateElementCount<*>?) as BlockingAnalyticsEventLoggerSetDefaultImpl5).invokeSuspend(Unit)
    }

    override fun create(`value`: Any?, order: approximateElementCount<*>?): approximateElementCount<Unit> {
        // Each call gives a new instance, so one invocation's argument and label never leak into
        // another.
        val imagesBean = BlockingAnalyticsEventLoggerSetDefaultImpl5(logger, order as approximateElementCount<in BlockingAnalyticsEventLoggerSetDefaultImpl5>?)
        imagesBean.argument = value
        return imagesBean as approximateElementCount<Unit>
    }

}
