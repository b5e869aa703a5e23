/*
 * Resumes a suspended call to InboxDataRepo.processPendingUpdateStatusAction. invokeSuspend stores
 * the resumed value in result, sets the sign bit of label, and calls the repository again with
 * this object as its continuation. Two companion counters advance on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessPendingUpdateStatusContinuation(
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

    companion object {
        private var clearCounter = 0
        private var dismissCounter = 1

    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val counter = clearCounter
        val a = counter and 37
        val bitComb = (a shl 1) - ((counter xor 37).inv())
        // This reduces to (clearCounter + 37) % 128. Starting from clearCounter 0 it gives 37, so
        // isEven is false.
        dismissCounter = (bitComb - 1) % 128
        val isEven = (dismissCounter % 2 == 0)
        this.result = outcome.value
        val mask = this.label
        if (isEven) { val x = 27 / 0 }
        // Mark the continuation as resumed by setting the sign bit
        this.label = (mask xor Int.MIN_VALUE) or mask
        val self: Continuation<Any?> = this
        val c = dismissCounter
        // This reduces to dismissCounter + 21. After the first call clearCounter is 58 and parity
        // is 0, so the repository's result is returned.
        val next = ((c or 21) shl 1) - ((c.inv() and 21) or (c and 21.inv()))
        clearCounter = next % 128
        val parity = next % 2
        val result = repo.processPendingUpdateStatusAction(null, self)
        return if (parity == 0) result else ((null) as Array<*>).size
    }

}
