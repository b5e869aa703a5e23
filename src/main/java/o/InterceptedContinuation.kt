/*
 * Base continuation that asks the context's ContinuationInterceptor for a wrapper once and caches
 * it. releaseIntercepted() hands a real wrapper back to that interceptor, then caches
 * AlreadyCompleted, so later intercepted() calls return that object and any resume through it
 * throws.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuation(completion) {
    /**
     * With a null completion the stored context is null, so reading context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns the continuation wrapped by the context's interceptor, or this one if there is none.
     * The result is cached.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: run {
                (context[ContinuationInterceptor]
                    ?.interceptContinuation(this)
                    ?: this)
                    .also { intercepted = it }
            }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // The non-null assertion relies on the interceptor that produced the wrapper still
            // being in the context.
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = AlreadyCompleted
    }
}
