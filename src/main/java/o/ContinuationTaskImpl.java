/*
 * Adapts a continuation to the task-completion listener interface. When the source task finishes,
 * onComplete wraps this object and that task in a ContinuationRunnable and hands it to the stored
 * executor, which decides where it runs. cancel is unsupported and throws.
 */
package o;

import java.util.concurrent.Executor;

final class ContinuationTaskImpl<TResult, TContinuationResult> implements TaskCompletionListener<TResult> {
    private final Executor executor;
    final com.google.android.gms.tasks.Continuation<TResult, TContinuationResult> continuation;
    final ResultTask<TContinuationResult> resultProvider;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    public ContinuationTaskImpl(Executor executor,
            com.google.android.gms.tasks.Continuation<TResult, TContinuationResult> continuation,
            ResultTask<TContinuationResult> resultProvider) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultProvider = resultProvider;
    }
}
