/*
 * Holds resume state for FilterCollector and re-enters its emit, passing itself along, whenever it
 * is resumed.
 */
package sg.zentanix.sgnotify.fragment

import auth.ContinuationRef
import o.Funnels

class FilterCollectorContinuation(
    private val owner: FilterCollector,
    count: ContinuationRef<*>?,
) : Funnels(count) {
    var l0: Any? = null
    var l1: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, before emit is re-entered.
        this.label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
