/*
 * Stores the suspended state of OnCreateViewFilterCollector.emit: spilled values, the resume label
 * and the last result. On resume it records the result, flags the label and calls emit again with
 * itself.
 */
package sg.zentanix.sgnotify.fragment

import auth.ContinuationBase
import kotlin.coroutines.Continuation

internal class OnCreateViewFilterContinuation(
    private val collector: OnCreateViewFilterCollector,
    completion: Continuation<*>?,
) : ContinuationBase(completion) {

    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        val label = this.label
        // Sets the sign bit of the state label before re-entering emit
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this as Continuation<Any?>)
    }
}
