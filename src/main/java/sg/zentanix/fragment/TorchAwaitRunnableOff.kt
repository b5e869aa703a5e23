/*
 * Resumes a suspended torch-off wait once its future completes. It passes the result or the
 * underlying failure on to the coroutine.
 */
package sg.zentanix.fragment

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class TorchAwaitRunnableOff(
    private val `$cont`: CancellableContinuation<Any?>,
    private val `$future`: ListenableFuture<*>,
) : Runnable {
    override fun run() {
        try {
            `$cont`.resumeWith(Result.success(`$future`.get()))
        } catch (t: Throwable) {
            // get() wraps failures in ExecutionException, so the cause is unwrapped.
            val cause = t.cause ?: t
            // A cancelled future cancels the coroutine rather than resuming it with an error.
            if (t is CancellationException) {
                `$cont`.cancel(cause)
            } else {
                `$cont`.resumeWith(Result.failure(cause))
            }
        }
    }
}
