// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.deleteMessageOnServer(...)
internal class InboxDataRepoDeleteMessageOnServerContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Two slots that keep deleteMessageOnServer's locals across a suspension.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var label = 0
    /**
     * Outcome of the awaited call; for a failure this holds Result's internal failure wrapper
     * rather than a plain value.
     */
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res.value; label = label or Integer.MIN_VALUE

        // Returns either the finished value or the suspension marker, which ContinuationImpl
        // passes on.
        return repo.deleteMessageOnServer(null, null, this)
    }
}
