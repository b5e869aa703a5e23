/*
 * Bridges a Guava ListenableFuture to a suspended coroutine: run() blocks on the future's result
 * and then resumes, fails or cancels the continuation to match how the future ended.
 */
package o

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class FutureCancellationTask(
        private val continuation: CancellableContinuation<Any?>,
        private val future: ListenableFuture<Any?>,
) : Runnable {
    override fun run() {
        val currentContinuation = continuation
        val deferred = future
        try {
            // get() blocks, so run() waits here until the future has finished.
            val result = deferred.get()
            currentContinuation.resumeWith(Result.success(result))
        } catch (throwable: Throwable) {
            // Unwraps a wrapping error, such as an ExecutionException, to its cause, or keeps the
            // throwable itself if it has no cause.
            val cause = throwable.cause ?: throwable
            when (throwable) {
                is CancellationException -> continuation.cancel(cause)
                else -> currentContinuation.resumeWith(Result.failure(
                        cause))
            }
        }
    }
}
