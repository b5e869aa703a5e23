/*
 * Delivers a task's result to the owner's success listener, if one is still set, while holding the
 * owner's lock so the null check and the call see the same listener.
 */
package o;

final class SuccessNotifier implements Runnable {
    final SuccessCompletion owner;
    final com.google.android.gms.tasks.Task sourceTask;

    SuccessNotifier(SuccessCompletion owner, com.google.android.gms.tasks.Task task) {
        this.owner = owner;
        this.sourceTask = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onSuccess(this.sourceTask.getResult());
            }
        }
    }
}
