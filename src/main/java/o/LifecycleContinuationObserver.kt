/*
 * Resumes a coroutine continuation from lifecycle events. When the event matching cancelEvent
 * arrives, the observer removes itself and resumes with block's result. On destroy it resumes with
 * LifecycleDestroyedException instead. Any other event is ignored.
 */
package o

import androidx.lifecycle.LifecycleDestroyedException
import kotlinx.coroutines.CancellableContinuation

class LifecycleContinuationObserver<R>(
    val block: () -> R,
    val cancelEvent: ComponentLifecycle.State,
    val continuation: CancellableContinuation<R>,
    val owner: ComponentLifecycle
) : ComponentLifecycleObserver {
    override fun onStateChanged(
        source: ComponentLifecycleOwner,
        event: ComponentLifecycle.Event
    ) {
        // runCatching turns an exception thrown by block into a failed result, so the continuation
        // is resumed either way.
        if (event == ComponentLifecycle.Event.upTo(this.cancelEvent)) {
            // Removing the observer before resuming keeps a later event from resuming the same
            // continuation a second time.
            this.owner.removeObserver(this)
            this.continuation.resumeWith(runCatching(block))
        } else if (event == ComponentLifecycle.Event.ON_DESTROY) {
            this.owner.removeObserver(this)
            val lifecycleDestroyedException = LifecycleDestroyedException()
            this.continuation.resumeWith(Result.failure(lifecycleDestroyedException))
        }
    }
}
