/*
 * Zero-argument callback that calls the held provider on every invoke and returns the
 * viewModelStore of the object it yields.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreLambda(private val ContextScope: asBytes<getLocalOnly>) : Lambda<getLocusId>(0), () -> getLocusId {

    override fun invoke(): getLocusId {
        val seed = stateA
        val sum = (seed and 0x1e) + (seed or 0x1e)
        // sum is seed + 30, and ~sum + 2*sum is sum - 1, so next is seed + 29. stateA 0 gives 29,
        // which is odd.
        val next = sum.inv() + ((sum and 0.inv()) shl 1)
        stateB = next % 128
        val viewModelStore: getLocusId
        if (next % 2 == 0) {
            viewModelStore = ContextScope.invoke().viewModelStore
            40 / 0
        } else {
            viewModelStore = ContextScope.invoke().viewModelStore
        }
        val after = stateB + 106 - 1
        stateA = after % 128
        return viewModelStore
    }

    // Rolling counters whose parity selects between equivalent branches.
    private companion object {
        var stateA = 0
        var stateB = 1
    }
}
