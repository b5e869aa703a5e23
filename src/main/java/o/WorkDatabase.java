/*
 * Callback that holds a setPageTransformer. When called, it passes the transformer on to a
 * CoroutineWorker and then completes a task with null.
 */
package o;

final class WorkDatabase implements requestLayout
{
    private final setPageTransformer transformer;
    
    /**
     * The prompt must be a setCheckBoxPrompt and the completion source a TaskCompletionSource.
     * setResult runs only if the handoff before it returns normally.
     */
    @Override
    public final void cancelAll(final Object prompt, final Object completionSource) {
        // value is unused; the read initializes ConstraintTrackingWorker
        final int ignored = ConstraintTrackingWorker.cancelAll;
        ((CoroutineWorker)((setCheckBoxPrompt)prompt).INotificationSideChannel$Stub$Proxy()).INotificationSideChannel(this.transformer);
        ((com.google.android.gms.tasks.TaskCompletionSource)completionSource).setResult(null);
    }
    
    /**
     * The stored transformer is what every cancelAll call passes on.
     */
    WorkDatabase(final setPageTransformer transformer) {
        this.transformer = transformer;
    }
}
