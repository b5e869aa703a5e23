/*
 * Runs a continuation that returns another task, then registers the listener for success, failure
 * and cancellation on that returned task. Exceptions thrown by the continuation fail the result
 * task directly, unwrapping a RuntimeExecutionException as ContinueWithRunnable does. Unlike that
 * class, a cancelled source task is not checked and is passed to the continuation.
 */
package app;

final class ContinueWithTaskRunnable implements Runnable {
    final com.google.android.gms.tasks.Task sourceTask;
    final ContinueWithTaskListener listener;

    ContinueWithTaskRunnable(ContinueWithTaskListener listener, com.google.android.gms.tasks.Task task) {
        this.listener = listener;
        this.sourceTask = task;
    }

    @Override
    public final void run() {
        com.google.android.gms.tasks.Task task;
        try {
            task = (com.google.android.gms.tasks.Task) this.listener.continuation.then(this.sourceTask);
        } catch (com.google.android.gms.tasks.RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.listener.resultTask.setException((Exception) e.getCause());
            } else {
                this.listener.resultTask.setException(e);
            }
            return;
        } catch (Exception e2) {
            this.listener.resultTask.setException(e2);
            return;
        }
        // A null task goes to the listener's failure callback rather than to setException, so it
        // is reported the same way as a returned task that fails.
        if (task == null) {
            this.listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.listener);
        task.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.listener);
        task.addOnCanceledListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.listener);
    }
}
