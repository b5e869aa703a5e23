/*
 * Zero-argument callback that, only while the held object's initialized flag is false, sets that
 * flag and hands the object to the static doWriteAppExceptionMarker.cancel, then returns Unit. The
 * value the flag gets depends on the parity of the companion counters, which every call updates
 * and all instances share.
 */
package o

import kotlin.jvm.internal.Lambda
internal class CancelLambda(private val cancel: doWriteAppExceptionMarker) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        var seed = stateB
        var next = (seed and 0x11) + (seed or 0x11)
        stateA = next % 128
        if (!cancel.initialized) {
            val sum = stateA + 12
            // ~sum + 2*sum equals sum - 1, so next is stateA + 11. Starting from stateB 1, stateA
            // becomes 18, next is 29 (odd), and the flag is set to true.
            next = sum.inv() + ((sum and 0.inv()) shl 1)
            stateB = next % 128
            if (next % 2 != 0) {
                cancel.initialized = true
                doWriteAppExceptionMarker.cancel(cancel)
            } else {
                cancel.initialized = false
                doWriteAppExceptionMarker.cancel(cancel)
            }
        }
        val order = Unit
        seed = stateA
        next = (seed xor 0x10) + ((seed and 0x10) shl 1) - 0 - 1
        stateB = next % 128
        if (next % 2 == 0) {
            76 / 0
        }
        return order
    }

    // Rolling counters whose parity selects between equivalent branches.
    private companion object {
        var stateA = 0
        var stateB = 1
    }
}
