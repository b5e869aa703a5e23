package o

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import com.google.common.util.concurrent.ListenableFuture

/** Completes [continuation] with the outcome of [future] once the future is done. */
class ContinuationCanceller<T>(
    private val continuation: CancellableContinuation<T>,
    private val future: ListenableFuture<T>
) : Runnable {

    override fun run() {
        try {
            (continuation as ResumableContinuation<Any?>).resumeWith(CallResult.of(future.get()))
        } catch (e: Throwable) {
            // The ExecutionException wrapper from get() is unwrapped, and e itself is used when it
            // has no cause.
            val cause = e.cause ?: e

            // Check if it was canceled
            if (e is CancellationException)
                // Cancellation is passed on through cancel(), so the continuation is not resumed
                // with a failure.
                continuation.cancel(cause)
            else
                (continuation as ResumableContinuation<Any?>).resumeWith(CallResult.of(CallResult.Failure(cause)))
        }
    }
}
