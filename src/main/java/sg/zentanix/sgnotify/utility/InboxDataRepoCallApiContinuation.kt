// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

// Synthetic continuation for InboxDataRepo.callApi(...)
internal class InboxDataRepoCallApiContinuation(private val repo: InboxDataRepo, c: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(c) {

    @JvmField var spill1: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(res: Result<Any?>): Any? {
        // The sign bit marks a resume while the low bits keep the suspension point. res.value is
        // raw, so a failure stays wrapped.
        this.result = res.value; label = label or Integer.MIN_VALUE
        return repo.callApi(null, null, null, this)
    }
}
