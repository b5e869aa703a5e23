// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.markMessagesRead(...)
internal class InboxDataRepoMarkMessagesReadContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Six slots that markMessagesRead fills before suspending and reads after resuming.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    @JvmField var spill5: Any? = null
    @JvmField var spill6: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        // A fresh call arrives without the top bit, so the method builds a new continuation
        // instead of resuming this one.
        this.result = res.value; label = label or Integer.MIN_VALUE

        // Three nulls fill the method's three value parameters, since the resumed state lives in
        // this object.
        val out = repo.markMessagesRead(null, null, null, this)

        return out
    }
}
