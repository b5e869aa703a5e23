// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.markAllMessagesRead(...)
internal class InboxDataRepoMarkAllMessagesReadContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * One slot holding the value markAllMessagesRead needs after it resumes.
     */
    @JvmField var spill0: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        // The result is stored before re-entry so the method reads it as the outcome of its
        // pending call.
        this.result = res.value; label = label or Integer.MIN_VALUE

        // Null arguments, since the state comes from this object.
        return repo.markAllMessagesRead(null, null, this)
    }
}
