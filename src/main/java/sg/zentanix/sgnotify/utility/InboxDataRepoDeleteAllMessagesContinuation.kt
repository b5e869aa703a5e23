// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.deleteAllMessages(...)
internal class InboxDataRepoDeleteAllMessagesContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Locals that deleteAllMessages saves here before suspending and reads back when it resumes.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    @JvmField var spill5: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        // Setting the top bit of label tells the method that this continuation is being resumed,
        // not freshly passed in by a caller.
        this.result = res.value; label = label or Integer.MIN_VALUE
        // The arguments are null because the method restores its state from this object.
        return repo.deleteAllMessages(null, null, this)
    }
}
