/*
 * Runs a continuation on a finished task and settles the listener's result task. It is cancelled
 * if the source was cancelled, failed with any exception the continuation throws, and otherwise
 * completed with the return value, null included.
 */
package app;

final class ContinueWithRunnable implements Runnable {
    final com.google.android.gms.tasks.Task task;
    final ContinueWithListener listener;

    ContinueWithRunnable(ContinueWithListener listener, com.google.android.gms.tasks.Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            this.listener.resultTask.cancel();
            return;
        }
        Object result;
        try {
            result = this.listener.continuation.then(this.task);
        } catch (com.google.android.gms.tasks.RuntimeExecutionException e) {
            // The wrapper is unwrapped to its cause only when that cause is an Exception; an Error
            // cause, or no cause, leaves the wrapper itself as the failure.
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
        this.listener.resultTask.setResult(result);
    }
}
