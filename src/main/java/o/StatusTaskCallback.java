/*
 * Completes a Play services TaskCompletionSource when a Status arrives, by handing the status and
 * source to TaskResults.setResult.
 */
package o;

final class StatusTaskCallback extends StatusCallback {
    private final com.google.android.gms.tasks.TaskCompletionSource source;

    StatusTaskCallback(StatusOwner owner, com.google.android.gms.tasks.TaskCompletionSource source) {
        // The owner argument is accepted but not stored.
        super();
        this.source = source;
    }

    @Override
    public final void onStatus(com.google.android.gms.common.api.Status status) {
        TaskResults.setResult(status, this.source);
    }
}
