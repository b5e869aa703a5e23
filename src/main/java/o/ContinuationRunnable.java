/*
 * Runs a continuation on a finished task's result and reports the outcome to the completer.
 * Failure or cancellation, whether from reading the result or from the continuation itself,
 * becomes an onFailure or onCanceled call. A null returned task is reported as a
 * NullPointerException. Otherwise the completer listens to the returned task and finishes when it
 * does.
 */
package o;

import java.util.concurrent.CancellationException;

final class ContinuationRunnable implements Runnable {
    final ContinuationCompletion completer;
    final com.google.android.gms.tasks.Task sourceTask;

    ContinuationRunnable(ContinuationCompletion completer, com.google.android.gms.tasks.Task task) {
        this.completer = completer;
        this.sourceTask = task;
    }

    @Override
    public final void run() {
        com.google.android.gms.tasks.Task then;
        try {
            then = this.completer.continuation.then(this.sourceTask.getResult());
        } catch (com.google.android.gms.tasks.RuntimeExecutionException e) {
            // getResult wraps the source task's failure in RuntimeExecutionException, so the inner
            // Exception is reported when there is one, else the wrapper itself.
            if (e.getCause() instanceof Exception) {
                this.completer.onFailure((Exception) e.getCause());
                return;
            }
            this.completer.onFailure(e);
            return;
        } catch (CancellationException e) {
            this.completer.onCanceled();
            return;
        } catch (Exception e) {
            this.completer.onFailure(e);
            return;
        }
        if (then == null) {
            this.completer.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The completer is registered for all three outcomes, so exactly one of them reaches it.
        then.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.completer);
        then.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.completer);
        then.addOnCanceledListener(com.google.android.gms.tasks.TaskExecutors.INotificationSideChannel$Default, this.completer);
    }
}
