/*
 * Suspend body that takes a CoroutineScope and a continuation. invoke builds a fresh copy through
 * create, then runs invokeSuspend with Unit. invokeSuspend rethrows a failure result; otherwise,
 * when the ContextScope flag is set, it passes values to the static
 * doWriteAppExceptionMarker.cancel before returning Unit. create copies both constructor values
 * and binds the new completion, so each invoke works on its own instance. The companion counters
 * are updated throughout and shared by all instances.
 */
package o

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class ContinuationWrapper(
    private val ContextScope: Boolean,
    private val values: doWriteAppExceptionMarker,
    continuation: approximateElementCount<in ContinuationWrapper>
) : fromBytes(2, continuation as approximateElementCount<Any?>),
    hashLong<CoroutineScope, approximateElementCount<in Unit>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        var seed = stateB
        val common = seed and 0x7b
        val diff = (seed or 0x7b) and common.inv()
        val carry = -(-(common shl 1))
        // diff is seed xor 0x7b and carry is the shared bits doubled, so their sum is seed + 123.
        // For seed 0 this gives 123.
        var next = (diff xor carry) + ((diff and carry) shl 1)
        stateA = next % 128
        // A wrapped failure is unwrapped and its exception rethrown before any other work, so
        // cancel is never reached on a failure result.
        if (result is edgeValueOrDefault_internal.cancelAll) {
            seed = stateB
            next = (seed xor 0x29) + ((seed and 0x29) shl 1)
            stateA = next % 128
            throw result.cancel
        }
        if (ContextScope) {
            next = stateB + 13
            stateA = next % 128
            if (next % 2 != 0) {
                doWriteAppExceptionMarker.cancel(values)
            } else {
                doWriteAppExceptionMarker.cancel(values)
                (null as Array<Any>?)!!.size
            }
        }
        val order = Unit
        seed = stateA
        next = (seed and 1) + (seed or 1)
        stateB = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return order
    }

    override fun invoke(scope: CoroutineScope, continuation: approximateElementCount<in Unit>): Any? {
        var seed = stateB
        val common = seed and 0xb
        val either = seed or 0xb
        // common lies inside either, so the sum is common + either, which equals seed + 11.
        var next = (common and either) + (either or common)
        stateA = next % 128
        seed = stateA
        val sum = (seed xor 0x20) + ((seed and 0x20) shl 1)
        next = sum.inv() + ((sum and 0.inv()) shl 1)
        stateB = next % 128
        val wrapper = create(scope, continuation) as ContinuationWrapper
        val result = wrapper.invokeSuspend(Unit)
        seed = stateB
        val low = seed and 7
        next = ((seed or 7) and low.inv()) - (-(-(low shl 1))).inv() - 1
        stateA = next % 128
        return result
    }

    override fun create(value: Any?, completion: approximateElementCount<*>): approximateElementCount<Unit> {
        val wrapper = ContinuationWrapper(ContextScope, values, completion as approximateElementCount<in ContinuationWrapper>)
        val seed = stateB
        val next = (seed and 0x6f) + (seed or 0x6f)
        stateA = next % 128
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return wrapper
    }

    // Rolling counters whose parity selects between equivalent branches.
    private companion object {
        var stateA = 1
        var stateB = 0
    }
}
