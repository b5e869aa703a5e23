package o

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import com.google.common.util.concurrent.ListenableFuture

/** Completes [continuation] with the outcome of [future] once the future is done. */
class ContinuationResumer<T>(
    private val continuation: CancellableContinuation<T>,
    private val future: ListenableFuture<T>
) : Runnable {

    override fun run() {
        try {
            (continuation as ResumableContinuation<Any?>).resumeWith(CallResult.of(future.get()))
        } catch (e: Throwable) {
            // future.get() wraps failures in ExecutionException, so the original error is passed
            // on, falling back to e when there is no cause.
            val cause = e.cause ?: e

            // Check if it was canceled
            if (e is CancellationException)
                // A cancelled future cancels the continuation rather than resuming it with a
                // failure.
                continuation.cancel(cause)
            else
                (continuation as ResumableContinuation<Any?>).resumeWith(CallResult.of(CallResult.Failure(cause)))
        }
    }
}
