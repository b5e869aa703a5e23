/*
 * Combines the outcomes of a fixed number of tasks into one TaskCompletion. Each callback
 * increments its own counter under a shared lock and then checks whether every task has reported.
 */
package app;

import java.util.concurrent.ExecutionException;

public final class CombinedTaskListener implements TaskListener {
    private boolean canceled;
    private int canceledCount;
    private final TaskCompletion<Void> completer;
    private Exception failure;
    private int failureCount;
    private final Object lock = new Object();
    private final int totalCount;
    private int successCount;

    /**
     * Called only from callbacks that hold the lock. Completes once the three counts add up to
     * totalCount, and a failure wins over a cancellation. For example, with 3 tasks where 1 failed
     * and 1 was canceled, the result is an ExecutionException reading "1 out of 3 underlying tasks
     * failed".
     */
    private final void checkComplete() {
        int i = this.successCount;
        int i2 = this.failureCount;
        int i3 = this.canceledCount;
        int i4 = this.totalCount;
        if (i + i2 + i3 == i4) {
            if (this.failure != null) {
                TaskCompletion<Void> completion = this.completer;
                StringBuilder sb = new StringBuilder(54);
                sb.append(i2);
                sb.append(" out of ");
                sb.append(i4);
                sb.append(" underlying tasks failed");
                completion.setException(new ExecutionException(sb.toString(), this.failure));
                return;
            } else if (this.canceled) {
                this.completer.setCanceled();
                return;
            } else {
                this.completer.setResult(null);
                return;
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.canceledCount++;
            this.canceled = true;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Keeps only the most recent exception; earlier exceptions are replaced, and only
            // their count survives.
            this.failure = exc;
            checkComplete();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkComplete();
        }
    }

    public CombinedTaskListener(int i, TaskCompletion<Void> completion) {
        this.totalCount = i;
        this.completer = completion;
    }
}
