// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.deleteMessages(...)
internal class InboxDataRepoDeleteMessagesContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Five slots keep deleteMessages' locals alive while it is suspended.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    @JvmField var spill5: Any? = null
    /**
     * Step at which deleteMessages resumes; invokeSuspend only ORs in the top bit and leaves the
     * step itself intact.
     */
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res.value; label = label or Integer.MIN_VALUE

        // Re-enters the method with this continuation; the null arguments stand in because the
        // resumed state comes from the spill slots.
        val out = repo.deleteMessages(null, null, this)

        return out
    }
}
