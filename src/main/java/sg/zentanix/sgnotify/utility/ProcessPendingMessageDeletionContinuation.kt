/*
 * Resumes a suspended call to InboxDataRepo.processPendingMessageDeletion. On each call,
 * invokeSuspend stores the resumed value in result, updates the sign bit of label, and calls the
 * repository again with this object as its continuation. Two companion counters, shared by all
 * instances, decide which form of the label update runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation helpers
internal class ProcessPendingMessageDeletionContinuation(
    private val repo: InboxDataRepo,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    /**
     * Each call advances clearCounter by 138 modulo 128, so starting from 0 it runs 0, 10, 20 and
     * so on.
     */
    companion object {
        private var flowCounter = 1
        private var clearCounter = 0
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The counters only drive the parity checks below
        val counter = clearCounter
        val base = counter and 87
        val shiftXor = ((counter xor 87) or base) shl 1
        val orXor = -((counter or 87) and base.inv())
        // This reduces to (clearCounter + 87) % 128. On the first call clearCounter is 0, so
        // flowCounter is 87, which is odd, and checked is false.
        flowCounter = (((shiftXor or orXor) shl 1) - (shiftXor xor orXor)) % 128
        val checked = (if (flowCounter % 2 == 0) 91 else 93) != 93
        this.result = outcome.value
        var mask = this.label
        val low: Int
        if (checked) {
            low = mask and Int.MAX_VALUE
            mask = mask.inv()
        } else {
            low = (mask and Int.MAX_VALUE) or (mask.inv() and Int.MIN_VALUE)
        }
        val high = mask and Int.MIN_VALUE
        // The result equals high or low. When checked is false, this is label with its sign bit
        // set, so a label of 0 becomes Int.MIN_VALUE.
        this.label = (high and low) or (low xor high)
        // Passing this gives the repository the updated label and result as its continuation.
        val result = repo.processPendingMessageDeletion(null, this)
        val current = flowCounter
        val masked = current and 51
        val merged = (current xor 51) or masked
        val next = (masked and merged) + (merged or masked)
        clearCounter = next % 128
        val parity = next % 2
        return result
    }

}
