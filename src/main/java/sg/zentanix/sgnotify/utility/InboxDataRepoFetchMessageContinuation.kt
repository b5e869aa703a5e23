// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

import sg.zentanix.sgnotify.model.InboxMessage

// Synthetic continuation for InboxDataRepo.fetchMessage(...)
internal class InboxDataRepoFetchMessageContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Slots for fetchMessage's locals, written before it suspends.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        // OR-ing Integer.MIN_VALUE flags a resume and keeps the step number, so step 1 becomes
        // 0x80000001.
        this.result = res.value; label = label or Integer.MIN_VALUE

        // The cast gives the null second argument the InboxMessage parameter type.
        val out = repo.fetchMessage(null, null as InboxMessage?, this)

        return out
    }
}
