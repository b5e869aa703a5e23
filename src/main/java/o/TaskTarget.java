/*
 * Holds a pending task inside a Runnable whose run does nothing. The nested handler ignores its
 * argument, fires its target's callback and returns null.
 */
package o;

public final class TaskTarget implements Runnable {
    public final PendingTask task;

    public TaskTarget(PendingTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    public static final class Callback implements ResultHandler {
        public final CallbackTarget target;

        public Callback(CallbackTarget target) {
            this.target = target;
        }

        @Override // o.ResultHandler
        public final Object invoke(Object result) {
            this.target.onCallback();
            return null;
        }
    }
}
