/*
 * Bridges a comparison callback to a suspended coroutine by resuming the stored continuation with
 * the result of comparing two integers.
 */
package o

import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnCompare(continuation: CancellableContinuation<Boolean>) : IntComparison.Listener {
    private val continuation: CancellableContinuation<Boolean>

    // Resumes with true when the two values differ.
    public override fun compare(left: Int, right: Int) {
        this.continuation.resumeWith(ContinuationResult.of(left != right))
    }

    init {
        this.continuation = continuation
    }
}
