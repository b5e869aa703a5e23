/*
 * Implements a cancellation token on top of a setShapeProvider task: cancel() completes the task,
 * isCancellationRequested reports whether it has completed, and registered listeners run when it
 * succeeds.
 */
package o;

public final class isForward extends com.google.android.gms.tasks.CancellationToken {
    private final setShapeProvider<Void> cancel = new setShapeProvider<>();

    public final void cancel() {
        // Completes with null, the only Void value.
        this.cancel.cancel(null);
    }

    @Override // com.google.android.gms.tasks.CancellationToken
    public final boolean isCancellationRequested() {
        return this.cancel.isComplete();
    }

    @Override // com.google.android.gms.tasks.CancellationToken
    public final com.google.android.gms.tasks.CancellationToken onCanceledRequested(com.google.android.gms.tasks.OnTokenCanceledListener onTokenCanceledListener) {
        // Listeners run on the main thread; returning this allows chaining.
        this.cancel.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new MaterialSharedAxis$Axis(this, onTokenCanceledListener));
        return this;
    }
}
