/*
 * Pairs a PendingOperation with its own TaskCompletionSource<Boolean>, created fresh for each
 * holder. The source's task completes only when a result or exception is set on it through
 * getCompletionSource.
 */
package o;

final class TaskHolder {
    private final PendingOperation<?> delegate;
    private final com.google.android.gms.tasks.TaskCompletionSource<Boolean> completionSource = new com.google.android.gms.tasks.TaskCompletionSource<>();

    public TaskHolder(PendingOperation<?> delegate) {
        this.delegate = delegate;
    }

    public final com.google.android.gms.tasks.TaskCompletionSource<Boolean> getCompletionSource() {
        return this.completionSource;
    }

    public final PendingOperation<?> getDelegate() {
        return this.delegate;
    }
}
