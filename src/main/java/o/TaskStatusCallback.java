/*
 * Receives a Status result and uses it to complete a TaskCompletionSource held from construction.
 */
package o;

/**
 * Completes a task with the received status.
 */
final class TaskStatusCallback extends StatusCallback {

  private final com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource;

  TaskStatusCallback(
      ApiClient googleApiClient,
      com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
    super();
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void onResult(com.google.android.gms.common.api.Status status) {
    // Hands both the status and the stored source to TaskResults.complete, which decides how the
    // task finishes.
    TaskResults.complete(status, taskCompletionSource);
  }
}
