/*
 * Declares an execution-context element that wraps continuations and can later release a wrapped
 * one. The companion Default serves as its lookup key.
 */
package o

interface ContinuationInterceptorCompat : ExecutionContext.Element {
    fun <T> interceptContinuation(continuation: SuspendContinuation<in T>): SuspendContinuation<T>

    fun releaseInterceptedContinuation(readLock: SuspendContinuation<*>)

    class Key : ElementSupport.Marker

    companion object Default : ExecutionContext.Key<ContinuationInterceptorCompat>
}
