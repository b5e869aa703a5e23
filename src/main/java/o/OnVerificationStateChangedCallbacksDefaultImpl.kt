/*
 * A no-argument function object whose invoke returns whatever computeMessageSizeNoTag yields for a
 * zero byte, while stepping a pair of shared modulo-128 counters. One shared instance is exposed
 * as cancel.
 */
package o

import kotlin.jvm.internal.Lambda
internal class OnVerificationStateChangedCallbacksDefaultImpl internal constructor() : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The result is computed before any counter work, so the returned value never depends on
        // the counters.
        val result = computeMessageSizeNoTag(0.toByte())
        // Rolling state counter; an even sum dereferences a null array on purpose.
        val state = sideChannelState
        // XOR plus the shifted AND carries equals state + 53; from the initial 10 this gives 63,
        // odd, so counter becomes 63.
        val sum = (state xor 53) + ((state and 53) shl 1)
        counter = sum % 128
        if (sum % 2 == 0) {
            (null as Array<Any?>?)!!.size
        }
        return result
    }

    companion object {
        private var counter = 1
        private var sideChannelState = 0

        @JvmField
        val cancel: OnVerificationStateChangedCallbacksDefaultImpl = OnVerificationStateChangedCallbacksDefaultImpl()

        init {
            val notify = counter
            val mask = notify or 9
            // Doubling the OR and subtracting the XOR equals notify + 9, so 1 gives 10, which is
            // even.
            val sum = (mask shl 1) - (notify xor 9)
            sideChannelState = sum % 128
            if (sum % 2 != 0) {
                (null as Array<Any?>?)!!.size
            }
        }
    }
}
