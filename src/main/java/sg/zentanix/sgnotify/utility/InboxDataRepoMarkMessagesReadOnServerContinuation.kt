// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.markMessagesReadOnServer(...)
internal class InboxDataRepoMarkMessagesReadOnServerContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    /**
     * Slots for markMessagesReadOnServer's locals across its suspension.
     */
    @JvmField var spill1: Any? = null
    @JvmField var spill2: Any? = null
    @JvmField var label = 0
    /**
     * Holds the value or failure wrapper from the awaited call until the method consumes it.
     */
    @JvmField var result: Any? = null

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        this.result = res.value; label = label or Integer.MIN_VALUE

        // The return goes straight to ContinuationImpl, which stops there if it is the suspension
        // marker.
        return repo.markMessagesReadOnServer(null, null, this)
    }
}
